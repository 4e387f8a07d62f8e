/*
 * Turns the current settings store values into the rows of the sound recording settings screen.
 * Each of the three repository entry points ignores the list it is given and calls build, so the
 * result always reflects what is stored at the moment of the call. Callers must therefore write a
 * setting before asking for new rows.
 */
package app.recordings

import app.res.DialogText
import app.settings.SettingsStore
import app.settings3.ClickableItem
import app.settings3.SettingsGroup
import app.settings3.TitledToggleItem
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.recordings.SoundRecordingSettingsOption
import kotlin.time.Duration

/**
 * Builds the sound recording settings rows from the settings: recordings on or off, the start
 * delay, how long recordings are kept, and erasing them all.
 */
class SettingsListBuilder(private val settings: SettingsStore) : RecordingsRepository {

    override suspend fun runPipeline(settingsListUi: SettingsListUi?): SettingsListUi = build()

    /** After the recordings switch changed. */
    override fun applyChange(settingsListUi: SettingsListUi): SettingsListUi = build()

    /** After a delay or retention choice. */
    override fun updateState(settingsListUi: SettingsListUi): SettingsListUi = build()

    /**
     * Three groups in fixed order: the on/off switch with its footer, the delay and retention rows
     * whose trailing text shows the stored values, and the erase row, which has no value text.
     */
    private fun build(): SettingsListUi = SettingsListUi(
        listOf(
            SettingsGroup(
                items = listOf(
                    TitledToggleItem(
                        SoundRecordingSettingsOption.ENABLE_RECORDINGS,
                        DialogText.Resource(R.string.sound_recordings_enabled),
                        settings.soundRecordingsEnabled,
                    ),
                ),
                footerText = DialogText.Resource(R.string.sound_recordings_enabled_footer),
            ),
            SettingsGroup(
                items = listOf(
                    ClickableItem(
                        SoundRecordingSettingsOption.START_DELAY,
                        DialogText.Resource(R.string.sound_recordings_start_delay),
                        DialogText.Plain(format(settings.soundRecordingsStartDelay)),
                    ),
                    ClickableItem(
                        SoundRecordingSettingsOption.RETENTION,
                        DialogText.Resource(R.string.sound_recordings_retention),
                        DialogText.Plain(format(settings.soundRecordingsRetention)),
                    ),
                ),
            ),
            SettingsGroup(
                items = listOf(
                    ClickableItem(
                        SoundRecordingSettingsOption.ERASE_ALL_RECORDINGS,
                        DialogText.Resource(R.string.sound_recordings_erase_all),
                    ),
                ),
            ),
        )
    )

    /**
     * Kotlin's own Duration text, not localised: for example 30 minutes gives "30m", 90 seconds
     * gives "1m 30s" and Duration.INFINITE gives "Infinity".
     */
    private fun format(duration: Duration): String = duration.toString()
}
