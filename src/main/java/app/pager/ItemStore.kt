package app.pager

import androidx.compose.foundation.pager.PagerState

/**
 * A pager's state whose page count is read from [itemCount] each time the pager asks (the track
 * screen's session and week pagers).
 */
abstract class ItemStore(currentPage: Int, currentPageOffsetFraction: Float) :
    PagerState(currentPage, currentPageOffsetFraction) {

    abstract val itemCount: Int

    override val pageCount: Int
        get() = itemCount
}
