/*
 * A list adapter that runs in one of two modes, fixed by the constructor used. In calendar-types
 * mode the items are chart data types, shown as icons and repeated 40 times so the list scrolls
 * far in both directions. In log mode each item is a log entry group that renders itself through
 * its own renderer. Every callback switches on the mode, and calendar-types mode mostly defers to
 * the base class. The payload field holds the click listener in calendar-types mode. In log mode
 * it holds the item last seen by getItemViewType, which onCreateViewHolder then reads to build the
 * binding.
 */
package app.calendar

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.coroutines.PathEffectWrapper
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import logs.LogEntryGroup
import logs.LogEntryItem
import logviews.LogEntryHolder
import logviews.LogEntryRenderer
import recycler.AnchorHolder
import recycler.SelectableHolder

class MultiTypeAdapter : AnchorHolder {

    /**
     * Starts in log mode with an empty list and no payload, so the payload is only filled once
     * getItemViewType runs.
     */
    constructor() : this(Mode.LOG, ArrayList(), null) {
        SparseIntArray()
        SparseIntArray()
    }

    /**
     * The click listener is stored as the payload and cast back when icon holders are created.
     */
    constructor(items: List<@JvmSuppressWildcards Any>,
                itemClickListener: PathEffectWrapper) : this(Mode.CALENDAR_TYPES,
            items, itemClickListener)

    private enum class Mode {
        CALENDAR_TYPES, LOG;
    }

    private val mode: Mode
    val items: MutableList<Any>
    private var payload: Any?

    private constructor(mode: Mode, items: List<Any>, payload: Any?) : super() {
        this.mode = mode
        // The caller's list is copied into a new mutable list, so later changes to that list are
        // not seen here.
        this.items = items.toMutableList()
        this.payload = payload
    }

    /**
     * In log mode the id comes from the entry itself, so it follows the entry rather than its
     * position.
     */
    override fun getItemId(position: Int): Long {
        when (mode) {
            Mode.CALENDAR_TYPES -> return super.getItemId(position)
            Mode.LOG -> {
                val logItem = getItemAt(position)
                return logItem.itemId
            }
        }
    }

    override fun getItemCount(): Int {
        when (mode) {
            // For example, 3 types give 120 rows; onBindViewHolder wraps the position back into
            // the list.
            Mode.CALENDAR_TYPES -> return items.size * 40
            Mode.LOG -> {
                // Each group holds exactly one item
                var count = 0
                for (item in items) {
                    // Any item that is not a LogEntryGroup throws ClassCastException here.
                    item as LogEntryGroup
                    count++
                }
                return count
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (mode) {
            Mode.CALENDAR_TYPES -> return super.getItemViewType(position)
            Mode.LOG -> {
                // This stores the row's item as a side effect, which onCreateViewHolder relies on
                // when it runs for that same row.
                payload = getItemAt(position)
                return R.layout.view_log_header_entry
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableHolder {
        when (mode) {
            Mode.CALENDAR_TYPES -> return CalendarTypeHolder(
                    (LayoutInflater.from(parent.context).inflate(
                            R.layout.view_calendar_type_selection_item,
                            parent,
                            false
                    ) as ImageView),
                    payload as PathEffectWrapper
            )
            Mode.LOG -> {
                val inflater = LayoutInflater.from(parent.context)
                // Without a stored item, the search below takes the item at index 0, since every
                // log row has this view type. Any other view type scans the whole list and then
                // throws.
                var model = payload as LogEntryItem?
                if (model == null || R.layout.view_log_header_entry != viewType) {
                    var index = 0
                    while (true) {
                        if (index >= getItemCount()) {
                            throw IllegalStateException("Could not find model for view type: $viewType")
                        }
                        model = getItemAt(index)
                        if (R.layout.view_log_header_entry == viewType) {
                            break
                        }
                        index++
                    }
                }
                val view = inflater.inflate(R.layout.view_log_header_entry, parent, false)
                // Each item must also be a LogEntryRenderer, which builds the binding for the
                // inflated view.
                val binding = (model as LogEntryRenderer).createBinding(view)
                return LogEntryHolder(binding)
            }
        }
    }

    override fun bindLogHeader(holder: SelectableHolder, position: Int) {
        when (mode) {
            Mode.CALENDAR_TYPES -> super.bindLogHeader(holder, position)
            Mode.LOG -> {
                run {
                    val logVH = holder as LogEntryHolder
                    val item = getItemAt(position)
                    // The item is attached to the holder before it binds itself, and the recycle
                    // and attach checks below depend on that.
                    logVH.model = item
                    (item as LogEntryRenderer).bind(logVH.binding, position)
                }
            }
        }
    }

    override fun onFailedToRecycleView(holder: SelectableHolder): Boolean {
        when (mode) {
            Mode.CALENDAR_TYPES -> return super.onFailedToRecycleView(holder)
            Mode.LOG -> run {
                (holder as LogEntryHolder).model!!
                return true
            }
        }
    }

    override fun onViewRecycled(holder: SelectableHolder) {
        when (mode) {
            Mode.CALENDAR_TYPES -> return
            Mode.LOG -> run {
                val logVH = holder as LogEntryHolder
                logVH.model!!
                // Clearing the model here means the next bindLogHeader must assign it again.
                logVH.model = null
            }
        }
    }

    override fun onBindViewHolder(holder: SelectableHolder, position: Int) {
        when (mode) {
            Mode.CALENDAR_TYPES -> run {
                val calendarTypeHolder = holder as CalendarTypeHolder

                // The types repeat 40 times, so wrap the position
                val chartType = items[position % items.size] as ChartDataType

                // The icon comes from the wrapped type, while the click passes the unwrapped
                // position; for example, with 3 types, position 7 shows the second type but
                // reports 7.
                calendarTypeHolder.imageView.setImageResource(chartType.iconRes)
                calendarTypeHolder.imageView.setClickAction {
                    calendarTypeHolder.itemClickListener.onItemClicked(calendarTypeHolder,
                            position)
                }
            }
            Mode.LOG -> {
                // Log rows are bound in bindLogHeader instead.
                holder as LogEntryHolder
                return
            }
        }
    }

    /**
     * Walks the groups, counting one row for each. For position 2, currentIdx goes 0, 1, 2, and
     * the third group returns with diff 0. A negative position such as -1 stops at the first group
     * with diff -1 and throws. A position past the end throws, giving the number of items counted.
     */
    fun getItemAt(position: Int): LogEntryItem {
        var currentIdx = 0
        for (item in items) {
            val group = item as LogEntryGroup
            // Each group holds exactly one item
            val nextIdx = 1 + currentIdx
            if (nextIdx > position) {
                // found it
                val diff = position - currentIdx
                val logItem = group as LogEntryItem
                if (diff != 0) {
                    throw IndexOutOfBoundsException(
                            "Wanted item at position $diff but an Item is a Group of size 1")
                }
                return logItem
            }
            currentIdx = nextIdx
        }
        throw IndexOutOfBoundsException(
                "Wanted item at $position but there are only $currentIdx items")
    }

    override fun onViewAttachedToWindow(holder: SelectableHolder) {
        when (mode) {
            Mode.CALENDAR_TYPES -> return
            Mode.LOG -> run {
                val header = holder as LogEntryHolder
                // Only checks that a bound model is present, and throws if it is not.
                header.model!!
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: SelectableHolder) {
        when (mode) {
            Mode.CALENDAR_TYPES -> return
            Mode.LOG -> run {
                val item = holder as LogEntryHolder
                item.model!!
            }
        }
    }
}
