/*
 * Copies content pager scrolling onto the header pager as a fake drag, which starts on drag state
 * 1 and ends on idle state 0. Each scroll callback drags the header by the pixels scrolled since
 * the previous callback, which are tracked in shared IntRef holders. That distance is scaled from
 * the content page width to the header width minus its horizontal padding.
 */
package app.logheader

import androidx.viewpager2.widget.ViewPager2
import com.dorbenor.app.ui.log.common.header.LogHeaderView
import kotlin.jvm.internal.Ref

class HeaderPageChangeListener(
    private val lastPosition: Ref.IntRef,
    private val scrollOffset: Ref.IntRef,
    private val pageWidth: Int,
    private val header: LogHeaderView
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 1 && !header.binding.headerPager.isFakeDragging) {
            header.binding.headerPager.beginFakeDrag()
        } else if (state == 0 && header.binding.headerPager.isFakeDragging) {
            header.binding.headerPager.endFakeDrag()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Pixel distance scrolled since the last callback, accounting for page changes
        val offset = (position.let {
            // Crossing to a higher page moves the old offset back one page width. Example:
            // pageWidth 1000, position 2 at 900, then position 3 at 50, gives 900 - 1000 - 50 =
            // -150.
            when {
                it > lastPosition.element -> scrollOffset.element - pageWidth
                it < lastPosition.element -> scrollOffset.element + pageWidth
                else -> scrollOffset.element
            }
        }) - positionOffsetPixels
        lastPosition.element = position
        scrollOffset.element = positionOffsetPixels
        header.binding.headerPager.fakeDragBy(((header.width.toFloat() - header.headerPagerHorizontalPadding) / pageWidth.toFloat()) * offset.toFloat())

    }
}
