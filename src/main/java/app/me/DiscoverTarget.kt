package app.me

import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.me.FollowUsItem

/**
 * What the Me screen's sections call when the user taps them; MeViewModel implements it.
 */
interface DiscoverTarget {
    fun onSettingsClick()
    fun onDiscoverMoreClick()
    fun onItemClick(item: DiscoverItem)
    fun onItemClick(item: FollowUsItem)
    fun onBannerClick()
    fun onHelpItemClick(item: MeListItem)
    fun onRecordingsClick()
    fun onTargetClicked()
    fun onInsightsMoreClicked()
    fun onInsightClick(item: MeListItem)
    fun onPrivacyClick()
    fun onBetaTesterClicked()
    fun onSubscribe()
    fun onRestore()
    fun onManageSubscriptionClick()
    fun onDebugToolClicked()
    fun onDebugSpaceClicked()
}
