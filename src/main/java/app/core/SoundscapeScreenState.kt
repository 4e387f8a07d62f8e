package app.core

import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo as SoundscapeRepo
import app.alarm5.FormattingResources
import app.core.PremiumSleepAidResolver as SleepAidDurationUseCase
import app.database.toSoundscape
import app.settings.SleepSoundSource
import app.sound.MetadataLoader as SoundscapeUiUtil
import androidx.compose.ui.graphics.Color
import app.settings.SettingsStore
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.model.wrapWithDefaults
import com.dorbenor.app.ui.sounds.SoundCategoryController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class SoundscapeScreenState(
    val settings: SleepSoundSource,
    val sleepAidDurationUseCase: SleepAidDurationUseCase,
    textResources: FormattingResources,
    val premiumRepository: PremiumStateManager,
    premiumItemsRepository: PremiumItemsUseCase,
    soundscapeRepo: SoundscapeRepo,
    val soundUiUtil: SoundscapeUiUtil
) {
    // Premium state combined with the stored soundscapes, shared between collectors; the latest
    // value is replayed, so a screen opened later starts from it
    val soundscapeFlow = combine(
        premiumItemsRepository.premiumRepository.adFree
            .map { isPremium -> isPremium || premiumItemsRepository.isSleepAidUnlocked },
        soundscapeRepo.appDatabase.soundscapeDao()
            .observeAllEntities()
            .map { list -> list.map { soundscape -> soundscape.toSoundscape() } }
    ) { sleepAidActive, soundscapes -> sleepAidActive to soundscapes }
        .shareIn(MainScope(), SharingStarted.Eagerly, 1)

    /**
     * The premium flag is dropped. Collectors still share the single upstream subscription.
     */
    val soundscapeUiState = soundscapeFlow
        .map { (_, soundscapes) -> soundscapes }

    val premiumItems = premiumItemsRepository

    /** The settings the sounds are stored in, as the store that CoroutineTask's settings flow reads. */
    val settingsStore: SettingsStore get() = settings as SettingsStore

    /** The settings store again on each change of a stored setting (and once at the start), for the tasks that follow the settings. */
    val events: Flow<Any?> get() = flows.PropertyStateFlows.preferenceChanges(settingsStore.preferences).map { settingsStore }

    /**
     * The sleep-aid picker's items of the last load with what they were built from (the open state and the stored
     * soundscapes), kept for loads that ask for the cache while neither has changed.
     */
    private var presets: Pair<Any, Map<SoundCategory, List<SoundUiItem>>>? = null

    /** True while the sleep aids are locked (not premium and not unlocked), for the picker's tabs. */
    val updates: Flow<Boolean> = soundscapeFlow.map { (sleepAidActive, _) -> !sleepAidActive }

    /**
     * Builds the sleep-aid picker's items by category: Originals the sleep-aid sounds, Custom the
     * stored soundscapes (playable only while the sleep aids are open). With [cache] a previous load
     * is handed on again while the open state and the soundscapes are those it was built from.
     * [uiState] is the picker the load is for; [onLoaded] hands the items to it.
     */
    suspend fun loadPreSets(
        onEnd: () -> Unit,
        onLoaded: (Map<SoundCategory, List<SoundUiItem>>) -> Unit,
        uiState: SoundCategoryController,
        progress: () -> Unit,
        cache: Boolean
    ) {
        val (sleepAidActive, soundscapes) = soundscapeFlow.first()
        val source = sleepAidActive to soundscapes.map { it.item }
        val cached = presets
        if (cache && cached != null && cached.first == source) {
            onLoaded(cached.second)
        } else {
            progress()
            val loaded = mapOf(
                SoundCategory.Originals to premiumItems().lorsaZo
                    .map { SoundUiItem(it, null, Color.Transparent) },
                SoundCategory.Custom to soundscapes
                    .map { it.wrapWithDefaults(playable = sleepAidActive, checkable = true) }
            )
            presets = source to loaded
            onLoaded(loaded)
        }
        onEnd()
    }

    /** Puts [sounds] into [uiState], each checked when the stored sleep-aid selection holds its id. */
    fun updateState(uiState: SoundCategoryController, sounds: Map<SoundCategory, List<SoundUiItem>>) {
        val selected = (settings as SettingsStore).lorsaZoSound.ids
        for ((category, items) in sounds) {
            val ids = selected[category].orEmpty()
            items.forEach { it.isChecked = it.sound.id in ids }
        }
        uiState.categoryItems.putAll(sounds)
    }
}
