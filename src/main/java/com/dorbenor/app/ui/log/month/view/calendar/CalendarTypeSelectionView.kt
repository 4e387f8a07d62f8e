/*
 * Lets the user pick a chart type from a swiped, looping ViewPager2 and shows the chosen type's
 * title in a label. The pager and label are held in a ComponentHolder as secondary and tertiary.
 * setSelectedItem must be called first to seed the selection. After that, page changes made by the
 * user update the label and reach the registered listener, while the view's own moves are filtered
 * out by comparing against selectedItem.
 */
package com.dorbenor.app.ui.log.month.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.calendar.CalendarTypeSelectedListener
import app.calendar.MultiTypeAdapter
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import app.holder.ComponentHolder
import org.koin.core.component.KoinComponent
import transformers.OffsetPageTransformer

/**
 * Displays a view with a picker to allow the user to select which type of chart they would like to
 * view.
 */
class CalendarTypeSelectionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), KoinComponent {
    private lateinit var binding: ComponentHolder

    private var calendarTypeSelectedListener: CalendarTypeSelectedListener? = null

    /**
     * Kept in enum declaration order, so a type's index here equals its ordinal.
     */
    private val chartDataTypes = ChartDataType.values().toList()

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Set once from the pager's current page just before its first draw.
     */
    var selectedIndex: Int = 0

    private var selectedItem: ChartDataType? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_calendar_type_selection, this, false)
        addView(view)
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
            ?: throw missingViewError(view, R.id.pager)
        val viewTypeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.viewTypeLabel)
            ?: throw missingViewError(view, R.id.viewTypeLabel)
        binding = ComponentHolder(view as LinearLayout, pager, viewTypeLabel, 18)

        // Tapping an item scrolls to its page, and the change is posted so it runs after the
        // current click handling.
        adapter = MultiTypeAdapter(chartDataTypes) { _, position ->
            (binding.secondary as ViewPager2).post { (binding.secondary as ViewPager2).currentItem = position }
        }

        (binding.secondary as ViewPager2).adapter = adapter
        (binding.secondary as ViewPager2).setPageTransformer(OffsetPageTransformer(4))
        val typePager = binding.secondary as ViewPager2
        typePager.doOnPreDraw {
            selectedIndex = typePager.currentItem
        }
        // A tap or swipe to another type updates the label and tells the listener. Before the first
        // setSelectedItem, and for its own moves, the selected type is unchanged and nothing is told.
        typePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages repeat the types, so the position is folded back by modulo, e.g. with 3
                // types page 61 is index 1.
                val type = chartDataTypes[position % chartDataTypes.size]
                if (selectedItem == null || type == selectedItem) return
                selectedItem = type
                (binding.tertiary as TextView).setText(type.title)
                calendarTypeSelectedListener?.onCalendarTypeSelected(type)
            }
        })
    }

    private fun missingViewError(root: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    fun getSelectedItem(): ChartDataType? = selectedItem

    fun setCalendarTypeSelectedListener(calendarTypeSelectedListener: CalendarTypeSelectedListener) {
        this.calendarTypeSelectedListener = calendarTypeSelectedListener
    }

    fun setSelectedItem(calendarViewType: ChartDataType) {
        // Storing the type before moving the pager is what makes onPageSelected see an unchanged
        // type and stay silent for this move. The offset is the item count times 20, always a
        // multiple of that count, so ordinal + offset folds back to the same ordinal. For example,
        // with 3 items the offset is 60 and ordinal 2 lands on page 62, and 62 % 3 gives 2 again
        // as long as adapter.items and chartDataTypes have the same size.
        selectedItem = calendarViewType
        // Start in the middle of the looping pages so the user can swipe either way.
        val offset = adapter.items.size * 40 / 2
        (binding.secondary as ViewPager2).setCurrentItem(calendarViewType.ordinal + offset)
        (binding.secondary as ViewPager2).adapter?.notifyDataSetChanged()
        (binding.tertiary as TextView).setText(calendarViewType.title)
    }
}
