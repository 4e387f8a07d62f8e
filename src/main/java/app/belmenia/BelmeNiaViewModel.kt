/*
 * Turns a style choice into a one-shot request for the screen. If the audio recording permission
 * is held, the request is the chosen style. Otherwise the request is a feature alert, and the
 * choice waits in pendingStyle.
 */
package app.belmenia

import android.Manifest
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import device.PermissionChecker
import events.SingleLiveEvent
import app.platform.system.IntentHelper
import com.motionscape.belmenia.BelmeniaStyle
import androidx.compose.runtime.mutableIntStateOf

class BelmeNiaViewModel(
    val intentHelper: IntentHelper,
    val analytics: AnalyticsTracker,
    val permissionStateProvider: PermissionChecker,
) : ViewModel(), PromoCallbacks {
    /**
     * Only the no-permission path writes this, and each such selectStyle call overwrites the
     * previous choice.
     */
    var pendingStyle: BelmeNia? = null

    init {
        mutableIntStateOf(0)
    }

    /**
     * Typed Any because it carries both BelmeNia requests and FeatureAlertEvent.
     */
    val requests: SingleLiveEvent<Any> = SingleLiveEvent()

    fun selectStyle(style: BelmeniaStyle) {
        val hasAudioPermission = permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)
        if (hasAudioPermission) {
            // With the permission present, the style goes straight out and pendingStyle is left
            // unchanged.
            requests.send(BelmeNia(style))
        } else {
            // Remember the choice until the audio permission has been granted.
            pendingStyle = BelmeNia(style)
            requests.send(FeatureAlertEvent)
        }
    }
}
