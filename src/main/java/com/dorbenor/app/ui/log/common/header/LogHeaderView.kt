/*
 * Header strip that follows a content ViewPager2. setupPager fills the header pager with items
 * built by LogHeader, each of which jumps the content pager to a page. It also turns off swiping
 * on the header and moves both pagers to the same starting page. A pageChangeListener already
 * assigned to this view is detached from the content pager before each setup.
 */
package com.dorbenor.app.ui.log.common.header

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import androidx.viewpager2.widget.ViewPager2
import bindings.EmptyState
import app.calendar.MultiTypeAdapter
import headers.LogHeader
import app.logheader.HeaderLayoutListener
import app.logheader.HeaderPageChangeListener
import util.primaryColor
import app.util4.setPaddingPartial

class LogHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    lateinit var binding: EmptyState
    var pageChangeListener: HeaderPageChangeListener? = null

    init {
        binding = EmptyState.inflate(LayoutInflater.from(context), this, true)

        val highlight = binding.selectionHighlight
        val shape = RectShape()
        // In layout preview (edit mode) the highlight keeps the background it has in the layout.
        if (!highlight.isInEditMode) {
            highlight.background = ShapeDrawable(shape).apply {
                paint.color = primaryColor.toArgb()
            }
        }
    }

    fun setupPager(contentViewPager: ViewPager2, logHeader: LogHeader, pageIndex: Int) {
        pageChangeListener?.let { callback ->
            contentViewPager.unregisterOnPageChangeCallback(callback)
        }

        binding.headerPager.apply {
            offscreenPageLimit = 1
            val headerAdapter = MultiTypeAdapter()
            // Each header item gets a callback that moves the content pager to the given index
            // without animation.
            val headerItems = logHeader.createHeaderItems { contentViewPager.setCurrentItem(it, false) }
            headerAdapter.items.clear()
            headerAdapter.items.addAll(headerItems)
            headerAdapter.notifyDataSetChanged()
            adapter = headerAdapter
            // The header cannot be swiped; it only moves through the setCurrentItem calls here.
            isUserInputEnabled = false
            setPageTransformer(logHeader.createPageTransformer(context))
        }

        // A negative index selects the last page
        val finalPageIndex = if (pageIndex >= 0) pageIndex else logHeader.pages.size - 1
        binding.headerPager.setCurrentItem(finalPageIndex, false)
        contentViewPager.setCurrentItem(finalPageIndex, false)

        contentViewPager.viewTreeObserver.addOnGlobalLayoutListener(
            HeaderLayoutListener(contentViewPager, finalPageIndex, contentViewPager, this)
        )
    }

    /**
     * The getter returns the sum of both sides, while the setter puts the value on each side, so
     * setting 16 reads back as 32.
     */
    var headerPagerHorizontalPadding : Int
        get() = binding.headerPager.run { paddingLeft + paddingRight }

        set(padding) {
            binding.headerPager.setPaddingPartial(
                left = padding,
                right = padding
            )
        }
}
