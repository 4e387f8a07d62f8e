package referrals

import kotlinx.coroutines.flow.Flow

/**
 * The referral flags that ReferralsRepo reads and writes: whether the user has shared the referral
 * link, and whether an invited friend has downloaded the app.
 */
interface ReferralSettings {
    val referralShared: Flow<Boolean>

    fun setReferralDownloaded(downloaded: Boolean)
}
