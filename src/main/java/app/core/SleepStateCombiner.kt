package app.core

import app.billing2.ActivePremiumStatus
import app.billing2.PremiumStatus
import com.dorbenor.app.ui.discover.DiscoverItem

/**
 * Works out the Discover cards for [SleepStateProvider.observeSleepState] from the premium status,
 * the survey-card setting and the number of stored sleep sessions: the subscription card only for a
 * premium user, the survey card only while the setting and the remote flag ask for it and from the fifth session on
 * (as the survey alert of FeatureOverlayResolver), and the refer-a-friend card once a session has been recorded.
 * [completion] is not used.
 */
class SleepStateCombiner(
    private val provider: SleepStateProvider,
    private val completion: Any?,
) : suspend (PremiumStatus, Any?, Any?) -> List<DiscoverItem> {

    override suspend fun invoke(premium: PremiumStatus, showSurveyCard: Any?, sessionCount: Any?): List<DiscoverItem> =
        DiscoverItem.entries.filter { item ->
            when (item) {
                DiscoverItem.SUBSCRIPTION -> premium is ActivePremiumStatus
                DiscoverItem.HELP_US_WITH_SURVEY -> showSurveyCard == true && (sessionCount as Int) >= 5
                    && provider.remoteConfigRepo.config.getBoolean("showImprovementSurveyPrompt")
                DiscoverItem.REFER_FRIEND -> (sessionCount as Int) > 0
                else -> true
            }
        }
}
