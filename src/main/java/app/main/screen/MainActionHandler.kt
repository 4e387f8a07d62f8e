/*
 * Turns untyped callback arguments into main-activity actions, with caseId choosing the action.
 * Case 0 takes an overlay event and either requests an in-app review, opens the
 * subscription-expired screen, shows a sheet or billing overlay, or shows nothing. Cases 1 and 3
 * navigate to a destination. Cases 2 and 4 store the reported bottom navigation layers in the
 * activity's sleep data state. The argument is cast to the type its case expects, so a wrong type
 * throws ClassCastException. Any caseId other than 0 to 3 runs case 4.
 */
package app.main.screen

import android.content.Intent

import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.main.MainBottomTabItem
import com.dorbenor.app.ui.sounds.SheetContent
import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity
import com.dorbenor.ui.bar.BottomNavigationLayers

import app.theme2.AppLaunch

import navigation.NavItem

import org.koin.android.ext.android.get

import overlayhost.showOverlayContent

import overlays.BillingOverlay
import overlays.BillingStateHolder
import overlays.ContentOverlay
import app.core.PostTracking
import overlays.PostTrackingContentConfig
import overlays.PostTrackingNoneConfig
import overlays.PostTrackingSheetConfig
import overlays.RequestReview
import overlays.SheetOverlay10
import overlays.SheetOverlay11
import overlays.SheetOverlay6
import overlays.SheetOverlay7
import overlays.SheetOverlay8
import overlays.SheetOverlay9
import overlays.SubscriptionExpired

import sheets.OverlaySheetContent

class MainActionHandler(
    val activity: MainActivity,
    val caseId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> invokeImpl_0(p1 as OverlayState)
            1 -> invokeImpl_1(p1 as MainBottomTabItem)
            2 -> invokeImpl_2(p1 as BottomNavigationLayers)
            3 -> invokeImpl_3(p1 as NavItem)
            else -> invokeImpl_4(p1 as BottomNavigationLayers)
        }
    }

    private fun invokeImpl_0(params: OverlayState) {
        val activity = activity
        when (val overlay = params.overlay) {
            // Resolving the lazy here creates the review helper on the first review request, not
            // before.
            RequestReview -> activity.inAppReviewLazy.value.requestReview(activity)
            is SubscriptionExpired -> activity.startActivity(Intent(activity, SubscriptionExpiredActivity::class.java))
            is ContentOverlay -> showOverlayContent(activity, OverlaySheetContent(overlay, 29))
            // Each sheet overlay maps to SheetContent with its own fixed number, and
            // PostTrackingSheetConfig below uses 12.
            SheetOverlay6 -> showOverlayContent(activity, SheetContent(6))
            SheetOverlay7 -> showOverlayContent(activity, SheetContent(7))
            SheetOverlay8 -> showOverlayContent(activity, SheetContent(8))
            SheetOverlay9 -> showOverlayContent(activity, SheetContent(9))
            SheetOverlay10 -> showOverlayContent(activity, SheetContent(10))
            SheetOverlay11 -> showOverlayContent(activity, SheetContent(11))
            // The billing holder is looked up through Koin each time this case runs, not kept in a
            // field.
            BillingOverlay -> activity.get<BillingStateHolder>().showOverlay(activity, AppLaunch.INSTANCE)
            is PostTracking -> when (val config = overlay.postTrackingConfig) {
                is PostTrackingContentConfig -> showOverlayContent(activity, PostTrackingContent(config, 0))
                PostTrackingSheetConfig -> showOverlayContent(activity, SheetContent(12))
                // This config deliberately shows nothing.
                PostTrackingNoneConfig -> Unit
            }
        }
    }

    private fun invokeImpl_1(item: MainBottomTabItem) {
        // Maps the tab item to its navigation destination.
        val destinationId = when (item) {
            // The when has no else branch, so each tab item must have a destination here.
            MainBottomTabItem.HOME -> R.id.navigation_sleep
            MainBottomTabItem.TRACK -> R.id.navigation_track
            MainBottomTabItem.TRENDS -> R.id.navigation_log
            MainBottomTabItem.PROFILE -> R.id.navigation_me
        }
        activity.navigateTo(destinationId)
    }

    private fun invokeImpl_2(item: BottomNavigationLayers) {
        val value = activity.sleepDataLazy.value
        // Writing the value replaces the previous layers, and cases 2 and 4 do exactly the same
        // thing.
        value.bottomNavigationLayers.value = item
    }

    private fun invokeImpl_3(item: NavItem) {
        activity.navigateTo(item.id)
    }

    private fun invokeImpl_4(item: BottomNavigationLayers) {
        val value = activity.sleepDataLazy.value
        value.bottomNavigationLayers.value = item
    }
}
