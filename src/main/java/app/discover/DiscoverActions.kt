/*
 * Maps a tapped Discover item to the action the screen should take. Only the refer-a-friend item
 * does more than map: it logs an analytics event, then suspends until the premium flow emits once
 * to learn whether a referral offer exists.
 */
package app.discover

import analytics2.AnalyticsTracker
import app.alarm4.PremiumStateManager
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import kotlinx.coroutines.flow.first as awaitFirst
import referral.findReferralToken

class DiscoverActions(
    val analytics: AnalyticsTracker,
    val premiumSource: PremiumStateManager,
) {
    /**
     * Returns the referral offer of the first premium state, or null when there is none.
     */
    suspend fun fetchPremiumOffer() =
        premiumSource.asFlowLazy()
            .awaitFirst()?.findReferralToken()

    /**
     * Handler for tapping on one of the Discover items
     */
    suspend fun handleItemTap(item: DiscoverItem) = when (item) {
        DiscoverItem.SUBSCRIPTION -> CancelSubscription
        DiscoverItem.GENTLE_AWAKENING -> FeatureAlertItem(FeatureAlertPage.GENTLE_AWAKENING)
        DiscoverItem.CUSTOM_SOUNDSCAPES -> FeatureAlertItem(FeatureAlertPage.CUSTOM_SOUNDSCAPES)
        DiscoverItem.DREAM_JOURNAL -> FeatureAlertItem(FeatureAlertPage.DREAM_JOURNAL)
        DiscoverItem.SLEEP_MED -> FeatureAlertItem(FeatureAlertPage.SLEEP_MEDITATIONS)
        DiscoverItem.WHAT_WE_EAT -> WebItem()
        DiscoverItem.HELP_US_WITH_SURVEY -> FeatureAlertItem(FeatureAlertPage.SURVEY)
        DiscoverItem.REFER_FRIEND -> {
            analytics.firebaseLogger.log("refer_a_friend_discover_card_tapped", null)
            // The flag is true only when the first premium state exists and yields a non-null
            // referral token.
            ReferFriend(fetchPremiumOffer() != null)
        }
    }
}
