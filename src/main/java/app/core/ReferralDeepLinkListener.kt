/*
 * Handles AppsFlyer deep links. When a link names a referrer soon after the first launch, the
 * referrer's uid is submitted to the referrals use case. The submission runs on AppScope, so the
 * callback returns at once.
 */
package app.core

import time.Clock2 as AppClock
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import dates.epochMillis
import kotlinx.coroutines.launch
import app.logging.AppLogger
import org.threeten.bp.temporal.ChronoUnit
import app.scope.AppScope

class ReferralDeepLinkListener(val referralListener: PurchaseTrackingSetup) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val referringUserId = deepLinkResult.deepLink?.getStringValue("af_referrer_uid") ?: return
        val referralsUseCase = referralListener.referralsUseCase
        // A link without af_referrer_uid returns earlier, and an empty uid is dropped here.
        if (referringUserId.isEmpty()) return

        val now = AppClock.now()
        // A zero stamp also counts as a first start. Because until counts whole hours, 11 h 59 min
        // still passes and 12 h does not.
        val firstLaunchTime = referralsUseCase.settings.firstOpenedDate
        // A referral only counts within 12 hours of the first launch
        val firstStart = firstLaunchTime.epochMillis() == 0L ||
            firstLaunchTime.until(now, ChronoUnit.HOURS) < 12L

        AppLogger.log("ReferralsUseCase: firstStart:$firstStart, referringUserId:'$referringUserId'")
        if (firstStart) {
            AppScope.launch {
                referralsUseCase.submitReferral(referringUserId)
            }
        }
    }

}
