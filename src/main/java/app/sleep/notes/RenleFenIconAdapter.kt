/*
 * Feeds a RecyclerView in one of two modes chosen by the constructor: a picker of sleep note icons
 * split into category sections, or a list of text options with one highlighted. The untyped fields
 * pool, payload and values hold different objects in each mode. Every override branches on
 * viewType before casting them, so each field is read only as the type its constructor stored. In
 * icon mode each section row nests a horizontal RecyclerView driven by RenleFenIconRowAdapter.
 */
package app.sleep.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renlefen.RenleFenViewHolder
import com.dorbenor.app.R
import com.dorbenor.app.renlefen.SleepNoteIcon
import player.OptionViewHolder
import player.SessionController

class RenleFenIconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    constructor(
            selectedIndex: Int,
            onIconClickedListener: SleepNoteFunction
    ) : super() {
        // Icon mode: payload keeps the icon click callback, and pool is one view pool later shared
        // by every nested row.
        viewType = 0
        this.selectedIndex = selectedIndex

        val items = ArrayList<BaseWaveView>()
        values = items
        payload = onIconClickedListener
        pool = RecyclerView.RecycledViewPool()

        // Groups are ordered by category title, and icons inside a group keep their order in
        // SleepNoteIcon.values().
        val categories = SleepNoteIcon.values()
                .groupBy { it.category }
                .toList()
                .sortedBy { it.first.title }
        categories.forEachIndexed { index, (category, icons) ->
                        items.add(ClassificationInterest(category.title))
                        items.add(SleepNoteIconRow(icons))
                        // Dividers go only between sections, so three categories give header, row,
                        // divider, header, row, divider, header, row: eight items.
                        if (index < categories.size - 1) {
                            items.add(BarState)
                        }
                    }
    }

    constructor(
            controller: SessionController,
            labels: Array<String>,
            levels: FloatArray
    ) : super() {
        // Option mode: the controller's context inflates the rows and the labels set the count.
        // selectedIndex keeps its initial 0, so the first option starts highlighted.
        viewType = 1
        pool = controller
        payload = labels
        values = levels
    }

    // 0: sleep note icons grouped by category, 1: list of selectable text options
    private val viewType: Int
    val pool: Any
    val payload: Any
    val values: Any
    private var selectedIndex = 0

    /**
     * Icon mode counts the flattened items, and option mode counts the labels.
     */
    override fun getItemCount(): Int = when (viewType) {

        0 -> (values as ArrayList<*>).size
        else -> (payload as Array<*>).size
    }

    override fun getItemViewType(position: Int): Int = when (viewType) {
        // Each item's itemType picks the layout in onCreateViewHolder: 0 title, 1 icon row (what
        // SleepNoteIconRow reports), 2 divider.
        0 -> (values as ArrayList<*>)[position].let { (it as BaseWaveView).itemType }
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        when (viewType) {

            0 -> {
                val items = values as ArrayList<Any?>

                // Divider holders match neither branch, so they are left as inflated.
                when (holder) {
                    is SleepNoteTitleViewHolder -> {

                        val headerItem = items[position] as ClassificationInterest
                        holder.titleView.text = headerItem.title

                    }
                    is SleepNoteIconRowViewHolder -> {

                        val row = items[position] as SleepNoteIconRow
                        val rowAdapter = holder.recyclerView.adapter as RenleFenIconRowAdapter
                        // Holders are reused across sections, so the nested list is replaced, not
                        // appended to, before the full refresh.
                        rowAdapter.icons.clear()
                        rowAdapter.icons.addAll(row.items)
                        rowAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {

                val holder = holder as OptionViewHolder
                val selectionDot: View = holder.selectionView
                val itemView = holder.itemView

                val items = payload as Array<String>
                // A label is set only for positions inside the array, but the highlight below is
                // applied regardless.
                if(position < items.size) {
                    holder.textView.text = items[position]
                }

                if (position == selectedIndex) {
                    itemView.isSelected = true
                    selectionDot.visibility = View.VISIBLE
                } else {
                    itemView.isSelected = false
                    selectionDot.visibility = View.INVISIBLE
                }
                // The click records the index and rebinds the list, so the branch above moves the
                // highlight to the tapped item.
                itemView.setOnClickListener {
                    // The tap only changes this field; no callback outside the adapter hears of
                    // it.
                    selectedIndex = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder = when (viewType) {

        0 -> {

            val inflater = LayoutInflater.from(group.context)

            when (itemType) {

                0 -> SleepNoteTitleViewHolder(
                    inflater.inflate(
                        /*layoutId = */ R.layout.view_sleep_icons_title,
                        /* root = */ group,
                        /* attachToRoot = */ false
                    ) as TextView
                )

                1 -> (inflater
                    .inflate(
                        /* layoutId = */ R.layout.view_sleep_icons_row_recycler,
                        /* root = */ group,
                        /* attachToRoot = */ false
                    ) as RecyclerView
                        ).apply {
                            // The constructor's selectedIndex is handed over as iconSize, the
                            // width and height of every icon view.
                            adapter = RenleFenIconRowAdapter(
                                iconSize = selectedIndex,
                                onIconClickedListener = payload as SleepNoteFunction
                            )
                            // 0 is LinearLayoutManager.HORIZONTAL, so each section scrolls
                            // sideways.
                            layoutManager = LinearLayoutManager(group.context, 0, false)
                            // All rows share the icon-mode pool, so icon views freed by one row
                            // can be reused by another.
                            setRecycledViewPool(pool as RecyclerView.RecycledViewPool)
                        }
                        .let(::SleepNoteIconRowViewHolder)

                2 -> inflater.inflate(
                    /*layoutId = */ R.layout.view_sleep_icons_row_divider,
                    /* root = */ group,
                    /* attachToRoot = */ false
                ).let(::RenleFenViewHolder)

                else -> throw UnsupportedOperationException("Unsupported viewType:" + itemType)
            }
        }
        else -> {

            OptionViewHolder(LayoutInflater.from((pool as SessionController).context)
                .inflate(
                    /* layoutId = */ R.layout.exo_styled_sub_settings_list_item,
                    /* root = */ group,
                    /* attachToRoot = */ false
                ))

        }
    }

}
