/*
 * Turns each permissions-sheet event into a system action: permission requests run as coroutines
 * on the activity's lifecycle scope, and settings pages open by intent built from IntentHelper.
 * Any other event, such as PermissionsCloseEvent, does nothing here.
 */
package app.permission.ui

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.NotificationPermissionHelper
import app.permissions.PermissionRequester
import app.platform.system.IntentHelper
import com.dorbenor.app.analytics.AnalyticsEvents.NotificationPermission.Origin
import kotlinx.coroutines.launch

/**
 * Carries out the permissions sheet's events: the system's permission requests and the settings
 * pages. The sheet's rows are read again when the activity resumes.
 */
object PermissionsNavigator {

    fun onEvent(img: UiEvent, info: IntentHelper, activity: FragmentActivity, state: NotificationPermissionHelper) {
        when (img) {
            // The request suspends until the user answers, so it runs in a coroutine of the
            // activity's lifecycle scope, which ends with the activity.
            ClassificationInterest -> activity.lifecycleScope.launch {
                requester(activity).request(Manifest.permission.RECORD_AUDIO)
            }
            BaseWaveView -> activity.lifecycleScope.launch {
                state.requestPermission(requester(activity), Origin.NightScreenPermission)
            }
            RestrictBackgroundEvent ->
                activity.startActivity(Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", info.packageUri))
            SleepSession, Buffer2 -> activity.startActivity(info.settingsIntent())
            else -> Unit
        }
    }

    /**
     * A fresh requester for each request, attached to the given activity.
     */
    private fun requester(activity: FragmentActivity) = PermissionRequester().apply { attach(activity) }
}
