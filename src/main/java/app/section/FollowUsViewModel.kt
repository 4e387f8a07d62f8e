package app.section

import android.content.Intent
import androidx.lifecycle.ViewModel

import app.settings.SettingsStore
import analytics2.AnalyticsTracker
import app.intent.IntentHelper
import events.SingleLiveEvent

class FollowUsViewModel(
    private val intentHelper: IntentHelper,
    settings: SettingsStore,
    private val analytics: AnalyticsTracker
) : ViewModel(), EventHandler {

    val events = SingleLiveEvent<Intent>()

    /**
     * Runs once per view model instance, so a rotation neither logs the event again nor rewrites
     * the flag.
     */
    init {
        settings.showSocialFollowUp = false
        analytics.client.logEvent("follow_us_social_shown", null)
    }
}
