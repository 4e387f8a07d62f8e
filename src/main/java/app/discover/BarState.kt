package app.discover

import com.dorbenor.app.ui.discover.DiscoverItem

/**
 * Receives the taps on the Discover screen's cards (ItemContentLambda kind 0).
 */
interface BarState {
    fun onItemClick(item: DiscoverItem)
}
