package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lays the pages of a pager side by side so that [pagesPerWidth] of them show at once: each page is
 * pulled toward the current one by the part of its width that the narrower slot leaves.
 */
class OffsetPageTransformer(private val pagesPerWidth: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width * (1f - 1f / pagesPerWidth)
    }
}
