/*
 * Declares the settings as mutable properties, a flow of changed keys, and remove and getAll
 * access by raw key. Night tracking reads some of them under other names in app.sleep3:
 * currentSessionRefDate as the reference start, activeRecordingStartTime as the active reference
 * start, and lastRecordedBlockTime as the last recording's end, which setSleepStateFlag assigns
 * when a session ends.
 */
package app.sources

import app.settings.BedtimeReminder
import app.settings.BelmeniaSettings
import app.settings.SelectedSounds
import com.dorbenor.app.model.AlarmSnooze
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.GentleAwakeningDuration
import com.dorbenor.app.model.WakeUpWindow
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings as the rest of the code reads and writes them (SleepSoundSource extends it);
 * SettingsStore keeps each one in SharedPreferences.
 */
interface SoundSourceBase {
    var activeRecordingStartTime: Long
    /**
     * Nullable, unlike gentleAwakenings; alarmSoundId gives -1 for null, as it does when the
     * category has no single chosen id.
     */
    var alarmSettings: SelectedSounds?
    var gentleAwakenings: SelectedSounds
    var lorsaZoSound: SelectedSounds
    var lorsaZoDuration: com.dorbenor.app.model.sound.LorsaZoDuration
    var alarmSnooze: AlarmSnooze
    var alarmSnoozeWindow: app.alarm3.AlarmSnoozeWindow?
    var alarmType: AlarmType
    var gentleAwakeningDuration: GentleAwakeningDuration
    var wakeupWindow: WakeUpWindow
    var alarmPickerMinutesStep: Int
    var appInstanceIdentifier: String
    var appStartCounter: Int
    /**
     * Night tracking reads this under the name allowEmptySessions.
     */
    var debugDisableMinSessionLength: Boolean
    var debugIsOverlayVisible: Boolean
    var devicePlacement: DevicePlacement
    var gentleAwakeningEnabled: Boolean
    var gentleAwakeningsAllowed: Boolean
    var hasSessions: Boolean
    var isLorsaZoEnabled: Boolean
    var lastRecordedBlockTime: Long
    var lastViewedRenleFen: Long
    var modelVersion: Int
    var morningDetailsFavoriteIds: Set<String>
    var morningDetailsVersion: String?
    var isDismissing: Boolean
    var savedNightContext: settings.SavedNightContext?
    var onboardingCompleted: Boolean
    var onboardingGoalsSelected: Set<String>
    var premium2SoundsUnlocked: Boolean
    var currentSessionRefDate: Long
    var saveAudioFromNightScreen: Boolean
    var saveAudioFromWaveScreen: Boolean
    var showMorningScreen: Boolean
    var showSleepIncompleteSessionWarning: Boolean
    var showRenleFenBeforeSleeping: Boolean
    var showSleepRatingPrompt: Boolean
    var soundRecordingsEnabled: Boolean
    var toneFrequency: Int?
    /** The key of each setting that changes, while collected (a first null when collection starts). */
    val changedKeys: Flow<String?>
    var belmeniaAudioEnabled: Boolean
    var bedtimeReminders: List<BedtimeReminder>
    var wavescapes: BelmeniaSettings
    var priraLorChartType: com.dorbenor.app.model.PriraLorChartType

    /**
     * Works by raw key, outside the typed properties above.
     */
    fun remove(key: String)

    /**
     * Values come back untyped (Map<String, *>), keyed as stored.
     */
    fun getAll(): Map<String, *>
}
