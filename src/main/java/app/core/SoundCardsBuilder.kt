/*
 * Builds three sound cards from the current settings: sleep aid, gentle awakening and alarm, in
 * that order. When a feature is off, its card shows the "off" text and hides its duration and
 * count. The alarm card has no on/off state.
 */
package app.core

import app.alarm4.PremiumItemsUseCase
import app.alarm4.SoundCountRepo
import app.alarm5.AlarmLabelFormatter
import app.settings.SelectedSoundsLoader
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.MetadataLoader
import app.sound.category.SoundCategory as SoundCategory2
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.model.sound.LorsaZoSound
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.ceil
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class SoundCardsBuilder(
    private val settings: SleepSoundSource,
    private val sleepAidDurationUseCase: PremiumSleepAidResolver,
    private val textResources: AlarmLabelFormatter,
    private val soundUiUtil: MetadataLoader,
    private val premiumItemsRepository: PremiumItemsUseCase,
    private val soundScapeRepository: SoundCountRepo,
) {

    /** The settings that the cards show; a new value on each change of them. */
    val soundsState: StateFlow<List<Any?>> by lazy {
        // The flow is created on first read only. The cast assumes that settings is a
        // SettingsStore, because alarmSettings is read from that type.
        PropertyStateFlows.observe(settings) {
            listOf(it.isLorsaZoEnabled, it.lorsaZoSound, it.gentleAwakeningEnabled, it.gentleAwakenings, it.gentleAwakeningDuration, (it as SettingsStore).alarmSettings)
        }
    }

    suspend fun buildSoundCards(): List<SoundCategory2> {
        val resources = textResources

        val gentleContent = settings.gentleAwakenings
        val alarmSounds = SelectedSoundsLoader.load(settings, premiumItemsRepository)

        val lorsaZoSound = settings.lorsaZoSound
        val lorsaZoSlot = lorsaZoSound.playSelectedOrDefault(
            soundUiUtil, soundScapeRepository, LorsaZoSound.defaultSound,
        )
        val lorsaZoDuration = sleepAidDurationUseCase.getDurationMillis(lorsaZoSlot)
        val isLorsaZoOn = settings.isLorsaZoEnabled
        val lorsaZoCardName =
            if (isLorsaZoOn) lorsaZoSlot.title else resources.getString(R.string.sound_off)
        // This last card flag is true only when no sleep aid is available. The gentle awakening
        // and alarm cards always pass true in that position.
        val lorsaZoController = !sleepAidDurationUseCase.isSleepAidAvailable()
        // Duration shown in minutes, rounded up
        val lorsaZoDur = ceil(lorsaZoDuration.milliseconds.toDouble(DurationUnit.MINUTES)).toInt()
        // Example: a duration of 90000 ms is 1.5 minutes and is shown as 2. A zero duration, or
        // the feature being off, passes null, so no duration is shown.
        val lorsaZoCard = SoundCategory2(
            R.drawable.bg_sound_sleep_aids,
            R.drawable.ic_moon,
            textResources.getString(R.string.card_sleep_aids_title),
            textResources.getString(R.string.card_sleep_aids_desc),
            lorsaZoCardName,
            lorsaZoDur.takeIf { it > 0 && isLorsaZoOn },
            null,
            isLorsaZoOn,
            lorsaZoController,
        )

        val isGentleAwakeningsOn = settings.gentleAwakeningEnabled
        val gentleCardName = if (isGentleAwakeningsOn) {
            // When the feature is on, the name is the title of the sound findPlayable returns. A
            // null result falls back to the category's own title.
            val gentleSong = gentleContent.findPlayable(
                soundUiUtil,
                soundScapeRepository,
                GentleAwakeningSound.defaultSound,
            )
            gentleSong?.title ?: resources.getString(gentleContent.category.titleResId)
        } else {
            resources.getString(R.string.sound_off)
        }
        // A count is shown only when it is above one, so a single selected sound shows no count.
        // The alarm card uses the same rule without any on/off check.
        val gentleCount = gentleContent.selectedCount
        val gentleDuration = settings.gentleAwakeningDuration.minutes
        // This duration is taken directly as the settings' minutes value, while the sleep aid card
        // converts its value from milliseconds.
        val gentleAwakeningCard = SoundCategory2(
            R.drawable.bg_sound_gentle_awakening,
            R.drawable.ic_sunrise,
            textResources.getString(R.string.card_gentle_awakening_title),
            textResources.getString(R.string.card_gentle_awakening_desc),
            gentleCardName,
            gentleDuration.takeIf { it > 0 && isGentleAwakeningsOn },
            gentleCount.takeIf { it > 1 && isGentleAwakeningsOn },
            isGentleAwakeningsOn,
            true,
        )

        val alarmCount = alarmSounds.selectedCount
        // The alarm card takes its name from the label formatter, not from alarmSounds. It passes
        // null for both the duration and the on state.
        val alarmSoundCard = SoundCategory2(
            R.drawable.bg_sound_alarm,
            R.drawable.ic_sun,
            textResources.getString(R.string.card_alarm_title),
            textResources.getString(R.string.card_alarm_desc),
            textResources.getAlarmSoundName(),
            null,
            alarmCount.takeIf { it > 1 },
            null,
            true,
        )

        return listOf(lorsaZoCard, gentleAwakeningCard, alarmSoundCard)
    }

}
