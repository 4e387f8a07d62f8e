/*
 * Decides where the app goes at launch and logs launches that come from a bedtime reminder. A link
 * from the "deep_link" extra or the intent data goes to LaunchViewModel, unless onboarding is not
 * finished, in which case onboarding is chosen. The activity opens every destination the view
 * model emits on navigationEvent.
 */
package com.dorbenor.app.ui.launch

import app.ui.activity.EdgeToEdgeActivity
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import launchflow.LaunchDestination
import app.screen3.LaunchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("unused")
class LaunchActivity : EdgeToEdgeActivity(0) {

    private val viewModel: LaunchViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val deepLinkUri = intent.extras?.getString("deep_link")?.toUri()
        val launchViewModel = viewModel
        // The "deep_link" extra wins over the intent's data URI, and either may be null.
        val uri = deepLinkUri ?: intent.data
        if (!launchViewModel.settings.onboardingCompleted) {
            launchViewModel.navigationEvent.value = LaunchDestination.ONBOARDING
        } else {
            launchViewModel.viewModelScope.launch { launchViewModel.openDeepLink(uri) }
        }

        // LiveData hands its latest value to a new observer, so a destination set above is still
        // opened.
        viewModel.navigationEvent.observe(this) { destination -> destination.open(this) }

        val notificationOrigin = intent.getStringExtra("origin_extra")

        if (notificationOrigin == "From_Bedtime_Notification_extra") {
            // The -1 default means the extra is missing, and takeIf turns it into null before it
            // is passed to putNotificationTitle.
            val titleExtra = intent.getIntExtra("NOTIFICATION_TITLE_EXTRA", -1)
                .takeIf { it != -1 }
            val analytics = viewModel.analytics
            analytics.tracker.logEvent("reminder_app_launch") { params ->
                analytics.putNotificationTitle(params, titleExtra)
            }
        }
    }
}
