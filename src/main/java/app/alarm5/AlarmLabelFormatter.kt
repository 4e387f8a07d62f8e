/*
 * Builds the display strings for alarm status: sound titles taken from the user's settings, and a
 * time-range label for an alarm's next trigger. Each suspend method casts the injected
 * SleepSoundSource to SettingsStore, so any other implementation throws ClassCastException. Titles
 * are resolved through the metadata loader and sound count repository. When nothing resolves, a
 * string resource is used instead.
 */
package app.alarm5

import app.alarm4.AlarmHost
import app.alarm4.SoundCountRepo
import app.date.TimeFormatter
import app.home2.SleepAlarm
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.MetadataLoader
import app.util4.formatRangeLabel
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.LorsaZoSound
import javax.inject.Inject

class AlarmLabelFormatter @Inject constructor (
    resources: ResourceProvider,
    timeFormatter: TimeFormatter,
    private val settings: SleepSoundSource,
    alarmRepository: AlarmHost,
    private val soundScapeRepository: SoundCountRepo,
    private val soundUiUtil: MetadataLoader
) : FormattingResources(resources, timeFormatter) {

    /**
     * A title is looked up only when exactly one alarm sound is selected. Null settings, no
     * selection or several selections all give the "playing nothing" string.
     */
    suspend fun getAlarmSoundName() =
        ((settings as SettingsStore).alarmSettings)?.takeIf { it.selectedCount == 1 }
            ?.playSelectedOrDefault(soundUiUtil, soundScapeRepository, AlarmSound.DEFAULT)
            ?.title ?: getString(R.string.alarm_status_playing_nothing)


    fun formatAlarmSoundLabel(alarm : SleepAlarm) : String {
        val (startTimeLabel, endTimeLabel) = alarm.computeNextTrigger().formatRangeLabel(timeFormatter)
        return buildString {
            // An empty start label leaves only the end time, with no dangling separator, e.g.
            // "7:00" rather than "6:30 - 7:00".
            if (startTimeLabel.isNotEmpty()) {
                append(startTimeLabel)
                append(" - ")
            }
            append(endTimeLabel)
        }
    }

    @Suppress("SameParameterValue")
    suspend fun getLorsaZoSoundName(alarm: SleepAlarm): String {
        // Returns before the settings are touched, so the cast below is never reached for
        // NO_ALARM.
        if (alarm.type == AlarmType.NO_ALARM) {
            return getString(2131952764)
        }
        val settings1 = settings as SettingsStore
        if (!settings1.gentleAwakeningEnabled) {
            return getString(R.string.alarm_status_no_sleep_aids_sound)
        }
        val value = settings1.gentleAwakenings
        return value.findPlayable(soundUiUtil, soundScapeRepository, LorsaZoSound.DEFAULT)?.title
            ?: getString(R.string.alarm_status_playing_nothing)
    }

    suspend fun getLorsaZoSoundSubtitle(): String {
        val settings1 = settings as SettingsStore
        // If the feature is on but no playable sound is found, the result is an empty string, not
        // the "playing nothing" fallback used above.
        return if (settings1.isLorsaZoEnabled) {
            settings1.lorsaZoSound
                .findPlayable(soundUiUtil, soundScapeRepository, LorsaZoSound.DEFAULT)?.title ?: ""
        } else {
            getString(R.string.alarm_status_no_sleep_aids_sound)
        }
    }

}
