/*
 * Supplies a RecyclerView with three kinds of rows built from the items list: section dividers,
 * sleep note entries and a row for adding notes. The row kind comes from each item's priority
 * value. onCreateViewHolder inflates a layout for each view type and checks every child view
 * before building a binding, and throws with the resource name of the first one that is absent.
 * onBindViewHolder fills note rows from the current editMode and tintColor and sends their clicks
 * and long clicks to the listener, so those fields must be set before rows are bound or rebound.
 */
package app.renlefen

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import databinding.SleepNoteItemBinding as ViewSleepNoteAddNewBinding
import app.databinding.ViewSleepNoteSectionDividerBinding
import app.ui.util.DebouncedClickListener
import app.util4.setClickAction
import app.databinding.ViewSleepNoteEntryBinding as v_2
import com.dorbenor.app.R
import com.dorbenor.app.ui.renlefen.SelectedState
import com.dorbenor.app.ui.renlefen.RenleFenDelegate
import androidx.recyclerview.widget.RecyclerView.Adapter as l0_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as l1_2
import app.ui.util2.b_2

class RenleFenAdapter(delegate: RenleFenDelegate) :
    l0_2<l1_2>() {
    /**
     * The delegate is held as the SleepNoteListener that every note row gets and that the add-new
     * row's click calls.
     */
    val listener: SleepNoteListener = delegate

    init {
        // Stable ids let RecyclerView match rows across updates by getItemId, so each item's
        // position must be unique within items.
        setHasStableIds(true)
    }

    /**
     * Callers replace or edit this list directly, and the adapter reads it on every count, id,
     * type and bind call, so any change needs a matching notify call.
     */
    var items = ArrayList<SleepNoteSelection>()

    /**
     * Copied onto the add-new row at bind time to show or hide its dot.
     */
    var showSections = true

    /**
     * Read once per bind and captured by that row's click handlers, so a change only reaches rows
     * that are bound again.
     */
    var editMode = false
    /**
     * When set, it becomes the background tint of the selected marker during bind; when null, the
     * marker's tint is not touched.
     */
    var tintColor: Int? = null

    override fun getItemCount(): Int = items.size

    override fun getItemId(index: Int): Long =
        items[index].position

    /**
     * The priority value also serves as the view type: 0 gives a divider, 1 a note entry and 2 the
     * add-new row, and any other value makes onCreateViewHolder throw.
     */
    override fun getItemViewType(index: Int): Int =
        items[index].priority

    /**
     * Maps a row's adapter position to a note index by subtracting two once the position is past
     * the first SleepNoteEmpty item. For example, with that item at index 3, a holder at position
     * 5 maps to 3, while position 2 stays 2.
     */
    fun notePositionOf(viewHolder: l1_2) =
        (viewHolder.bindingAdapterPosition).let { pos ->
            val sectionDivider = items.indexOfFirst { it is SleepNoteEmpty }
            if (pos > sectionDivider) pos - 2 else pos
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): l1_2 {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.view_sleep_note_section_divider, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ViewSleepNoteSectionDividerBinding(view)
                return SectionDividerViewHolder(binding)
            }

            1 -> {
                val view = inflater.inflate(R.layout.view_sleep_note_entry, parent, false)
                val layout = view as LinearLayout
                // missingId is moved forward before each lookup, so if any lookup gives null the
                // exception below names the first absent child ID. All eight views must be found
                // before the binding is built.
                var missingId = R.id.label
                val label: TextView? = b_2.m(view, R.id.label)
                if (label != null) {
                    missingId = R.id.sleepNoteButton
                    val button: ImageView? = b_2.m(view, R.id.sleepNoteButton)
                    if (button != null) {
                        missingId = R.id.sleepNoteEdit
                        val edit: ImageView? = b_2.m(view, R.id.sleepNoteEdit)
                        if (edit != null) {
                            missingId = R.id.sleepNoteHide
                            val hide: ImageView? = b_2.m(view, R.id.sleepNoteHide)
                            if (hide != null) {
                                missingId = R.id.sleepNoteIcon
                                val icon: ImageView? = b_2.m(view, R.id.sleepNoteIcon)
                                if (icon != null) {
                                    missingId = R.id.sleepNotePersistent
                                    val persistent: ImageView? = b_2.m(view, R.id.sleepNotePersistent)
                                    if (persistent != null) {
                                        missingId = R.id.sleepNoteSelected
                                        val selected: ImageView? = b_2.m(view, R.id.sleepNoteSelected)
                                        if (selected != null) {
                                            missingId = R.id.sleepNoteShow
                                            val show: ImageView? = b_2.m(view, R.id.sleepNoteShow)
                                            if (show != null) {
                                                val binding = v_2(
                                                    layout, label, button, edit, hide, icon,
                                                    persistent, selected, show, 3
                                                )
                                                return SleepNoteViewHolder(this, binding, listener)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested null checks failed.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            2 -> {
                val view = inflater.inflate(R.layout.view_sleep_note_add_new, parent, false)
                val layout = view as LinearLayout
                // Uses the same check-in-order scheme as the entry row; the label is only checked
                // for presence and is not passed to the binding.
                var missingId = R.id.dot
                val dot: ImageView? = b_2.m(view, R.id.dot)
                if (dot != null) {
                    missingId = R.id.label
                    if (b_2.m<TextView>(view, R.id.label) != null) {
                        missingId = R.id.sleepNoteIcon
                        val sleepNoteIcon: ImageView? = b_2.m(view, R.id.sleepNoteIcon)
                        if (sleepNoteIcon != null) {
                            return NoteViewHolder(ViewSleepNoteAddNewBinding(layout, dot, sleepNoteIcon).apply {
                                // The icon in the add-new row is always drawn in its selected
                                // state.
                                sleepNoteIcon.isSelected = true
                                // Tapping anywhere on the row asks the listener to toggle edit
                                // mode.
                                layout.setOnClickListener(DebouncedClickListener { listener.onToggleEditModeClick() })
                            })
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> throw RuntimeException("Unknown view type:" + viewType)
        }
    }

    override fun onBindViewHolder(holder: l1_2, position: Int) {
        if (holder is SleepNoteViewHolder) {
            // A SleepNoteViewHolder is only created for view type 1, so the item here is expected
            // to be a NoteItem; any other item type fails this cast.
            val adapterItem = items[position] as NoteItem
            // This snapshot of editMode is what the click lambdas below capture.
            val inEditMode = editMode
            val binding = holder.binding
            val entry = adapterItem.item
            val icon = binding.i as ImageView
            val selected = binding.t as ImageView
            val edit = binding.e as ImageView
            val hide = binding.f as ImageView
            val show = binding.u as ImageView
            val label = binding.c as TextView
            val button = binding.d as ImageView
            val selectedState = entry.selectedState
            val isVisible = entry.isShowing
            icon.setImageResource(entry.icon.iconRes)
            // Hidden notes (isShowing false) are dimmed to 40 percent opacity on both icon and
            // label.
            icon.alpha = if (isVisible) 1.0f else 0.4f
            label.text = entry.text
            label.alpha = if (isVisible) 1.0f else 0.4f
            // The main button looks selected only for a visible note that is SELECTED or
            // PERSISTED; a hidden note always looks unselected.
            button.isSelected = selectedState != SelectedState.UNSELECTED && isVisible
            // In edit mode the button takes neither clicks nor focus, which leaves the show, hide
            // and edit icons as the row's actions.
            button.isClickable = !inEditMode
            button.isFocusable = !inEditMode
            // In edit mode a visible note shows the show and edit icons and a hidden one shows
            // only the hide icon; outside edit mode all three are gone.
            show.visibility = if (inEditMode && isVisible) View.VISIBLE else View.GONE
            hide.visibility = if (inEditMode && !isVisible) View.VISIBLE else View.GONE
            edit.visibility = if (inEditMode && isVisible) View.VISIBLE else View.GONE
            (binding.s as ImageView).visibility =
                if (selectedState == SelectedState.PERSISTED) View.VISIBLE else View.GONE
            // Together with the line above, PERSISTED shows only the persistent marker, SELECTED
            // only the selected marker, and UNSELECTED neither.
            selected.visibility = if (selectedState == SelectedState.SELECTED) View.VISIBLE else View.GONE
            holder.renleFenAdapter.tintColor?.let {
                selected.backgroundTintList = ColorStateList.valueOf(it)
            }
            edit.setClickAction { holder.listener.onEditNoteClick(entry) }
            hide.setClickAction { holder.listener.onHideNoteClick(entry) }
            show.setClickAction { holder.listener.onShowNoteClick(entry) }
            // The inEditMode check repeats the isClickable guard for any click that still reaches
            // the handler.
            button.setClickAction { if (!inEditMode) holder.listener.onNoteClick(entry) }
            // Returning true consumes the long click even in edit mode, when no callback runs.
            button.setOnLongClickListener {
                if (!inEditMode) holder.listener.onNoteLongClick(entry)
                true
            }
            return
        }
        if (holder is NoteViewHolder) {
            // Add-new rows only need the dot visibility refreshed, and divider rows have nothing
            // to bind.
            holder.isPremiumDotVisible = showSections
        }
    }
}
