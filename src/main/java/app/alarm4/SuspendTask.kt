package app.alarm4

import androidx.compose.ui.graphics.Color
import app.core.SoundscapeScreenState
import app.settings.SelectedSounds
import app.sound.SoundItem
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.model.wrapWithDefaults
import com.dorbenor.app.ui.sounds.SoundCategoryController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sounds task that SoundsSyncJob starts: on each change of the stored soundscapes (and of the
 * premium state) it builds the screen's lists by category with [groups] from the built-in sound
 * lists and the soundscapes, checks the items that [selection] reads from the settings, and puts
 * them into [uiState]. [playable]: whether the soundscapes can be played on this screen.
 */
class SuspendTask(
    private val owner: SoundscapeScreenState,
    private val groups: Function2<Any?, Any?, Any?>,
    private val selection: Function1<Any?, Any?>,
    private val uiState: SoundCategoryController,
    private val playable: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.soundscapeFlow.collect { (unlocked, soundscapes) ->
            val custom = soundscapes.map { it.wrapWithDefaults(playable = playable, checkable = unlocked) }
            @Suppress("UNCHECKED_CAST")
            val lists = groups(owner.premiumItems(), custom) as List<Pair<SoundCategory, List<SoundItem>>>
            val selected = (selection(owner.settingsStore) as SelectedSounds).ids
            val items = lists.associate { (category, sounds) ->
                category to sounds.map { sound ->
                    (sound as? SoundUiItem ?: SoundUiItem(sound, null, Color.Transparent))
                        .also { it.isChecked = it.sound.id in selected[category].orEmpty() }
                }
            }
            uiState.categoryItems.putAll(items)
        }
    }
}
