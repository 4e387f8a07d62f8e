/*
 * Links the header pager's scrolling to the content pager once layout has given the header pager a
 * size. The callback waits for nonzero measured width and height, then removes itself so the setup
 * runs only once. It creates the shared state and a HeaderPageChangeListener, stores that listener
 * on the header and registers it on the content pager.
 */
package app.logheader

import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import com.dorbenor.app.ui.log.common.header.LogHeaderView
import kotlin.jvm.internal.Ref

class HeaderLayoutListener(

    private val headerPager: ViewPager2,

    private val initialPosition: Int,

    private val contentPager: ViewPager2,

    private val header: LogHeaderView,

    ) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Wait until the pager has been measured before hooking up the scroll sync
        if ((headerPager.getMeasuredWidth() > 0) && (headerPager.getMeasuredHeight() > 0)) {
            headerPager.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            val lastPosition = Ref.IntRef()
            lastPosition.element = this.initialPosition
            val scrollOffset = Ref.IntRef()
            // The width is read once here, and the listener uses this value for every later
            // scroll.
            val width = this.contentPager.getWidth()
            val listener = HeaderPageChangeListener(
                lastPosition,
                scrollOffset,
                width,
                header
            )
            header.pageChangeListener = listener
            this.contentPager.registerOnPageChangeCallback(listener)
        }
    }
}
