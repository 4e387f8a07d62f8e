package app.core

import android.content.Context
import app.billing2.BillingDataSource
import app.settings.SleepSoundSource
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient

class PurchaseTrackingSetup(
    private val context: Context,
    private val settings: SleepSoundSource,
    val billingDataSource: BillingDataSource,
    val referralsUseCase: ReferralDependencies,
) {

    init {
        // Attribution deep links carry the referrer of a first start (ReferralDeepLinkListener).
        AppsFlyerLib.getInstance().subscribeForDeepLink(ReferralDeepLinkListener(this))
    }

    /**
     * This install's AppsFlyer id is the app instance id: the id that a shared referral link carries
     * (shareAppInstanceInvite) and that the referrals are kept under (ReferralsRepo).
     */
    fun start() {
        AppsFlyerLib.getInstance().getAppsFlyerUID(context)?.let { settings.appInstanceIdentifier = it }
    }

    /**
     * Lives in the companion, so every instance shares it for the life of the process.
     */
    companion object {
        private var purchaseClient: PurchaseClient? = null
    }
}
