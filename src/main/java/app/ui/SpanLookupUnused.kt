// Branches of SpanLookup for kinds no file creates; kept out of the build (not-built.txt).
// SpanLookup merged several unrelated bases (menu wrapper, span lookup, receiver holder); no
// class in the tree extends it for these, only the trend data sources use it.
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.util.SparseIntArray
import android.view.MenuItem
import app.collection.SmallArrayMap
import app.content.ItemState
import app.menu.MenuItemWrapper
import app.menucompat.CompatMenuItem
import app.receiver.CallbackReceiver

/**
 * Each method casts the two untyped slots to whatever type a particular constructor stored in
 * them. A method called on an instance built by a different constructor therefore fails at its
 * cast.
 */
abstract class SpanLookupUnused {
    private var primary: Any? = null
    private var secondary: Any? = null

    constructor(context: Context) {
        primary = context
    }

    /**
     * Kind 4 stores the two-element buffer that getRange fills. Any other kind stores two sparse
     * arrays, and the first of them is the one that clearSpanIndexCache empties.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> secondary = IntArray(2)
            else -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
        }
    }

    constructor(delegate: CompatDelegate) {
        secondary = delegate
    }

    constructor()

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * ignored here. Either way primary ends up null, so setup will create a new receiver.
     */
    fun cleanup() {
        val receiver = primary as CallbackReceiver?
        if (receiver != null) {
            try {
                (secondary as CompatDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // 接收器未注册时忽略
            }
            primary = null
        }
    }

    /**
     * Only CompatMenuItem instances are wrapped. The map in secondary caches each wrapper, so
     * repeated calls for the same item return the same wrapper object.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            if (secondary == null) {
                secondary = SmallArrayMap<CompatMenuItem, MenuItem>(0)
            }
            @Suppress("UNCHECKED_CAST")
            val cache = secondary as SmallArrayMap<CompatMenuItem, MenuItem>
            var wrapped: MenuItem? = cache.get(item)
            if (wrapped == null) {
                wrapped = MenuItemWrapper(primary as Context, item)
                cache.put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /**
     * Negative bounds, or start equal to end, give null. Otherwise the one shared array is
     * overwritten and returned, so an earlier result changes on every call.
     */
    fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = secondary as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    /**
     * 返回给定适配器位置所属的组索引。
     * @param adapterPosition 查询的位置
     * @param spanCount 网格的总跨度数
     * @return The index of the group of items considering the spans taken by each item.
     */
    fun getSpanGroupIndex(adapterPosition: Int, spanCount: Int): Int {
        // Example with spanCount 3 and span sizes 2, 2, 1 for positions 0 to 2. At position 2 the
        // loop gives span 2, then 4, which exceeds 3, so group becomes 1 and span resets to 2.
        // Since 2 + 1 does not exceed 3, the result is group 1.
        var span = 0
        var group = 0
        val positionSpanSize = getSpanSize(adapterPosition)
        for (i in 0 until adapterPosition) {
            val size = getSpanSize(i)
            span += size
            if (span == spanCount) {
                span = 0
                group++
            } else if (span > spanCount) {
                group++
                span = size
            }
        }
        if (span + positionSpanSize > spanCount) {
            group++
        }
        return group
    }

    /**
     * 返回给定位置在所在行中的跨度偏移。
     */
    fun offsetInRow(position: Int, spanCount: Int): Int {
        // An item as wide as the grid starts at 0. With the sizes 2, 2, 1 from above and spanCount
        // 3, position 2 runs the offset 2, then 4, which overflows and resets to 2. Since 2 + 1
        // fits within 3, the result is 2.
        val spanSize: Int = getSpanSize(position)
        if (spanSize == spanCount) {
            return 0
        }
        var offset = 0
        for (i in 0 until position) {
            val size = getSpanSize(i)
            offset += size
            if (offset == spanCount) {
                offset = 0
            } else if (offset > spanCount) {
                offset = size
            }
        }
        return if (offset + spanSize <= spanCount) {
            offset
        } else 0
    }

    fun requireText(): String {
        val text = primary as String?
        if (text != null) {
            return text
        }
        throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    fun clearSpanIndexCache() {
        (primary as SparseIntArray).clear()
    }

    /**
     * cleanup runs first, so an already registered receiver is removed before it is registered
     * again. A filter with no actions leaves nothing registered.
     */
    fun setup() {
        cleanup()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        if (primary == null) {
            // A receiver is built only when none is held, and the same receiver is then registered
            // with the new filter.
            primary = CallbackReceiver(this, 5)
        }
        (secondary as CompatDelegate).context.registerReceiver(primary as CallbackReceiver, filter)
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun nextSegment(offset: Int): IntArray?

    abstract fun resolveMode(): Int

    /**
     * 返回给定适配器位置应占用的跨度数。
     * @param position 适配器位置
     * @return 该位置占用的跨度数
     */
    abstract fun getSpanSize(position: Int): Int

    abstract fun onChanged()

    abstract fun previousSegment(offset: Int): IntArray?

    abstract fun refresh()

    abstract fun bind(state: ItemState)
}
