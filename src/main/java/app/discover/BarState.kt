package app.discover

import com.dorbenor.app.ui.discover.DiscoverItem

/**
 * Receives the taps on the Discover screen's cards (ItemContentLambda kind 0) and its top bar's back
 * button (AppUtilsScreens.TopBarContent, which names this type EventHandler).
 */
interface BarState {
    fun onItemClick(item: DiscoverItem)

    fun onBackButtonClicked()
}
