/*
 * Turns taps on the follow-us sheet into analytics events and one-shot events for the fragment.
 * Social taps become ACTION_VIEW Intents on events. Dismiss and close taps become
 * FollowUsEvent.Dismiss on dismissEvents. Creating the view model clears a settings flag and logs
 * a shown event, so construction itself has side effects.
 */
package app.section

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

import app.settings.SettingsStore
import analytics2.AnalyticsTracker
import app.platform.system.IntentHelper
import events.SingleLiveEvent

class FollowUsViewModel(
    private val intentHelper: IntentHelper,
    settings: SettingsStore,
    private val analytics: AnalyticsTracker
) : ViewModel(), EventHandler {

    val events = SingleLiveEvent<Intent>()

    /** Dismiss and close taps; the fragment closes the sheet on each. */
    val dismissEvents = SingleLiveEvent<FollowUsEvent>()

    init {
        // The flag is cleared as soon as the view model is created, whatever the user then taps or
        // even if they tap nothing.
        settings.showSocialFollowUp = false
        analytics.client.logEvent("follow_us_social_shown", null)
    }

    // Each tap is logged before its page's Intent is emitted; the fragment starts it.
    override fun onTikTokClicked() = openSocial("follow_us_social_tiktok_tapped", "https://www.tiktok.com/@example_app")

    override fun onInstagramClicked() = openSocial("follow_us_social_insta_tapped", "https://www.instagram.com/example_app/")

    override fun onDismissClicked() {
        analytics.client.logEvent("follow_us_social_dismissed", null)
        dismissEvents.send(FollowUsEvent.Dismiss)
    }

    /**
     * Close reuses the dismiss path, so both taps log the same analytics event and send the same
     * event.
     */
    override fun onCloseClicked() = onDismissClicked()

    private fun openSocial(event: String, url: String) {
        analytics.client.logEvent(event, null)
        // The URL is a fixed literal; ACTION_VIEW leaves the choice of handling app to the system.
        events.send(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
