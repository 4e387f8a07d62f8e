package app.core

import android.app.Activity
import analytics2.AnalyticsTracker
import app.billing2.BillingDataSource
import app.billing2.PlayStoreBillingDataSource
import app.platform.system.IntentHelper
import app.ui.util2.ViewUtils

class PlayServicesUpdater(val intentHelper: IntentHelper, val billingDataSource: BillingDataSource, val sensAnalytics: AnalyticsTracker) {
    /**
     * Requires the billing source to be a PlayStoreBillingDataSource, or the cast throws. The
     * update flag is set before any store page is opened.
     */
    fun openPlayServicesUpdate(activity: Activity) {

        sensAnalytics.firebaseLogger.logEvent("playstore_services_update", null)
        (billingDataSource as PlayStoreBillingDataSource).playServicesUpdateRequested = true
        // Fall back to the web page when the Play Store link can't be opened
        if (ViewUtils.openUrl(activity, "market://play.google.com/store/apps/details?id=com.google.android.gms").isFailure) {

            ViewUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=com.google.android.gms")
        }
    }

    /** The upgrade sheet's OpenStore event opens the same store page. */
    fun open(activity: Activity) = openPlayServicesUpdate(activity)
}
