package alert

import analytics2.FeatureAlertLogger as j1_2
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import analytics2.FeatureAlertLogger
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import events.SingleLiveEvent
import featurealert.OpenCustomSounds
import featurealert.OpenGentleAwakening
import featurealert.OpenMeditations
import featurealert.OpenPelleRex
import featurealert.OpenSoundRecordings

class FeatureAlertViewModel(
    settings: SettingsStore,
    val page: FeatureAlertPage?,
    val analytics: AnalyticsTracker,
) : ViewModel(), FeatureAlertActions {

    val events = SingleLiveEvent<FeatureAlertEvent>()

    override fun dismiss(logDismissal: Boolean) {
        // The close event is emitted whether or not the dismissal is logged.
        events.emit(FeatureAlertEvent.CloseEvent)

        if (logDismissal) {
            analytics.firebaseLogger.logEvent("feature_alert_dismissed", FeatureAlertLogger(page))
        }
    }

    /**
     * For the three pages that update flags, the flag is set in the settings store. The beta flag records that the alert was shown, while the other two turn their alert
     * off.
     */
    private fun onAlertShown(settings: SettingsStore) {
        // Updates the stored alert flags for the shown page
        when (page) {
            FeatureAlertPage.SLEEP_MEDITATIONS -> settings.showFeatureAlertMeditations = false
            FeatureAlertPage.SURVEY -> settings.showSurveyAlert = false
            FeatureAlertPage.SOUND_RECORDINGS_BETA -> settings.soundRecordingsBetaFeatureAlertShown = true
            else -> Unit
        }

        val screenName = when (page) {
            FeatureAlertPage.DREAM_JOURNAL -> "discover_dream_journal"
            FeatureAlertPage.CUSTOM_SOUNDS -> "discover_custom_sounds"
            FeatureAlertPage.GENTLE_AWAKENING -> "discover_gentle_awakening"
            FeatureAlertPage.SOUND_RECORDINGS_BETA -> "beta_sound_recordings"
            // These pages log no screen view.
            FeatureAlertPage.COMMUNITY_CONTENT, FeatureAlertPage.SLEEP_MEDITATIONS, FeatureAlertPage.SURVEY,
            null, -> null
            else -> null
        }
        screenName?.let { analytics.logScreenView(it) }

        val analyticsValue = when (page) {
            FeatureAlertPage.DREAM_JOURNAL -> "dream_journal"
            FeatureAlertPage.CUSTOM_SOUNDS -> "custom_sounds"
            FeatureAlertPage.GENTLE_AWAKENING -> "gentle_awakening"
            FeatureAlertPage.SOUND_RECORDINGS_BETA -> "beta_sound_recordings"
            FeatureAlertPage.SLEEP_MEDITATIONS -> "sleep_meditations"
            // Sleep meditations still logs the shown event despite having no screen view.
            FeatureAlertPage.COMMUNITY_CONTENT, FeatureAlertPage.SURVEY, null -> null
            else -> null
        }

        if (analyticsValue != null) {
            analytics.firebaseLogger.logEvent("feature_alert_shown", j1_2(analyticsValue, 16))
        }
    }

    /**
     * Runs once per view model instance, so the flags are cleared and the shown events logged as
     * soon as it is built, not when the alert is drawn.
     */
    init {
        onAlertShown(settings)
    }

    /**
     * The page's button opens the feature it presents (the survey opens its web form, the recordings
     * beta its settings); the other pages only close. The tap is logged after every branch.
     */
    override fun onPrimaryButtonClick() {
        when (page) {
            FeatureAlertPage.DREAM_JOURNAL -> events.emit(OpenPelleRex)
            FeatureAlertPage.CUSTOM_SOUNDSCAPES -> events.emit(OpenCustomSounds)
            FeatureAlertPage.GENTLE_AWAKENING -> events.emit(OpenGentleAwakening)
            FeatureAlertPage.SLEEP_MEDITATIONS -> events.emit(OpenMeditations)
            FeatureAlertPage.SURVEY -> events.emit(WebLink())
            FeatureAlertPage.SOUND_RECORDINGS_BETA -> events.emit(OpenSoundRecordings)
            else -> dismiss(false)
        }
        analytics.tracker.logEvent("feature_alert_cta_tapped", FeatureAlertLogger(page, 1))
    }
}
