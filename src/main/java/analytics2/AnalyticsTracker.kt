/*
 * Turns app happenings into named analytics events with Bundle parameters and sends them to the
 * logger held in firebase. For purchases and sleep sessions it instead launches a coroutine in
 * AppScope.scope. Most methods fill the bundle inside the logEvent callback, so every parameter
 * key is set in that lambda. Entry points such as trackScreen, logPurchaseEvent and
 * trackSleepSession only forward to the loggers below. The companion's putThemeAndType is shared
 * by the Belmenia start and stop helpers, so both events carry the same theme and type keys, and
 * updateIssueReasons keeps a running set of permission problems in issueReasons.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import androidx.compose.material3.t2
import app.analytics2.AnalyticsLogger
import app.billing2.AnalyticsSink
import app.core.PermissionsState
import app.flow2.SleepController
import app.logview.BelmeniaConfig
import app.recording.SoundClassificationManager
import app.settings.SleepSoundSource
import app.sound.SoundItem
import app.sleep.async.SleepSessionRepo
import app.scope.AppScope
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import com.dorbenor.app.analytics.AnalyticsEvents.PurchaseEvent
import com.dorbenor.app.analytics.AnalyticsEvents.SessionTracking.SleepSessionEvent
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.onboarding.OnboardingSource
import device.BatteryMonitor
import kotlinx.coroutines.launch
import kotlin.time.Duration as DurationUtils

/**
 * The coroutines launched by logPurchase and logSleepSession are given this instance, so its
 * properties are reachable from them.
 */
class AnalyticsTracker(
    val firebase: AnalyticsLogger,
    val appsflyer: AppsFlyerLogger,
    val sessionRepository: SleepSessionRepo,
    val settings: SleepSoundSource,
    val db: AppDatabase,
    val lifecycleProvider: SleepController,
    val batteryStateProvider: BatteryMonitor,
    val classificationManager: SoundClassificationManager,
    val context : Context
) : AnalyticsSink
{
    companion object {

        /**
         * Ordered Monday to Sunday, so index 0 is monday and index 6 is sunday.
         */
        val weekdays = listOf(
            "monday",
            "tuesday",
            "wednesday",
            "thursday",
            "friday",
            "saturday",
            "sunday"
        )
        fun putThemeAndType(bundle: Bundle, config: BelmeniaConfig) {
            bundle.putString("theme", config.theme.analyticsName())
            bundle.putString("type", config.style.analyticsName)
        }
    }

    /** The parameters of the daily Belmenia screen's start event: the shown theme and style. */
    fun putStartedParams(params: Bundle, config: BelmeniaConfig) = putThemeAndType(params, config)

    /** The parameters of its stop event: the theme and style, and how long it showed, in seconds. */
    fun putStoppedParams(params: Bundle, durationMs: Long, config: BelmeniaConfig) {
        putThemeAndType(params, config)
        // Integer division truncates, so 90500 ms gives a duration of 90.
        params.putLong("duration", durationMs / 1000)
    }

    /** The Firebase logger, as the callers name it. */
    val tracker: AnalyticsLogger get() = firebase
    // Each of these returns the same firebase instance, so events sent through any of these names
    // reach one logger.
    val firebaseLogger: AnalyticsLogger get() = firebase
    val client: AnalyticsLogger get() = firebase
    val logger: AnalyticsLogger get() = firebase

    // Insertion-ordered and free of duplicates: a reason added again on a later call stays once,
    // in the place where it was first added.
    val issueReasons = LinkedHashSet<String>()
    var lastEventTime: Long = 0L

    // Reasons only accumulate across non-null calls, so a problem that goes away stays in the set
    // until a null state clears it. A background-restricted state returns before the battery
    // optimiser check, so battery_optimiser is not added on that call.
    fun updateIssueReasons(state: PermissionsState?) {
        val reasons = issueReasons
        // No state means there is nothing to report, so the collected reasons are dropped
        if (state == null) {
            reasons.clear()
            return
        }
        if (state.micMuted) {
            reasons.add("mic_muted")
        }
        if (!state.micPermissionAllowed) {
            reasons.add("mic_permission")
        }
        if (!state.notificationsPermissionAllowed) {
            reasons.add("notification_permission")
        }
        if (state.backgroundRestricted) {
            reasons.add("background_disabled")
            return
        }
        if (!state.batteryOptimiserDisabled) {
            reasons.add("battery_optimiser")
        }
    }

    fun logMailingListResponse(action: RespondedAction, source: Source) {
        firebase.logEvent(
            "email_request_responded"
        ) { bundle ->
            bundle.putString("action", action.toString())
            bundle.putString("source", source.toString())
        }
    }

    // A null step is sent as -1, so the step key is always present; for example, logEvent("x",
    // "b", null) sends variation b with step -1.
    fun logEvent(event: String, variation: String, integer: Int?) {
        firebase.logEvent(event) { bundle ->
            bundle.putString("variation", variation)
            bundle.putInt("step", integer ?: -1)
        }
    }

    // Only the Settings source picks the _settings event name, and a null or other source falls to
    // the plain name; for example, frame 3 from Settings logs onboarding_frame_viewed_settings
    // with step 3.
    fun logOnboardingFrameViewed(variation: String, frame: Int, source: OnboardingSource?) {
        logEvent(
            when (source) {
                OnboardingSource.Settings -> "onboarding_frame_viewed_settings"
                else -> "onboarding_frame_viewed"
            }, variation, frame
        )
    }

    fun logPurchase(event: PurchaseEvent) {
        // Returns at once, and the work happens in the launched coroutine, so its timing follows
        // AppScope.scope rather than the caller.
        AppScope.scope.launch(block = PurchaseLifecycleCoroutine(event, this, null))
    }

    /** The purchase, screen and session loggers under the names that some callers use. */
    fun logPurchaseEvent(event: PurchaseEvent) = logPurchase(event)

    fun trackScreen(screenName: String) = logScreenView(screenName)

    /** The morning screen showed: which goal, fact and wisdom it picked (their ids, absent when none). */
    fun logGoodMorningScreenShown(details: app.chartui.SelectedMorningDetails) {
        firebase.logEvent("good_morning_screen_shown") { bundle ->
            bundle.putString("goal", (details.goal as? com.dorbenor.app.ui.model.BackendProvidedDetail)?.detail?.id)
            bundle.putString("fact", details.fact?.detail?.id)
            bundle.putString("wisdom", details.wisdom?.detail?.id)
        }
    }

    fun trackSleepSession(event: SleepSessionEvent, duration: DurationUtils?) = logSleepSession(event, duration)

    fun logAlarmPlayed(type: AlarmType, gentleAwakening: Boolean, wakeUpWindow: Int?, minsToWakeWindow: Int?, fromSnooze: Boolean, alarmFilename: String) {
        firebase.logEvent("alarm_played") { bundle ->
            bundle.putString("type", type.toString())
            bundle.putBoolean("gentle_awakening", gentleAwakening)
            // A null window or offset (no smart alarm, or a failed reading) leaves its key out.
            wakeUpWindow?.let { bundle.putInt("wake_up_window", it) }
            minsToWakeWindow?.let { bundle.putInt("mins_to_wake_window", it) }
            bundle.putBoolean("from_snooze", fromSnooze)
            bundle.putString("alarm_filename", alarmFilename)
        }
    }

    fun logScreenView(screenName: String) {
        // An empty name logs nothing, so trackScreen("") is dropped without any event.
        if (screenName.isNotEmpty()) {
            firebase.logEvent("screen_view") { bundle ->
                bundle.putString("screen_name", screenName)
            }
        }
    }

    fun logSleepSession(event: SleepSessionEvent, startTime: DurationUtils?) {
        // Like logPurchase, this only launches work in AppScope.scope and returns before anything
        // is sent.
        AppScope.scope.launch(block = t2(this, event, startTime, null))
    }

    fun logSleepAidPlayed(sound: SoundItem) {
        firebase.logEvent("sleep_aid_played") { bundle ->
            bundle.putString("sound", sound.slug)
        }
    }

    fun logSoundRecordingPlayed(action: Action, category: SoundClassificationCategory?) {
        firebase.logEvent("sound_recordings_played") { bundle ->
            bundle.putString("action", action.toString())
            // A null category is still put, as a null string value under the category key.
            bundle.putString("category", category?.toString())
        }
    }
}
