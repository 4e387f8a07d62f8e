/*
 * Shows up to ten options as inflated child views: the selected option shows its full label and
 * the others show only their first character. Setting items adds or removes children to match the
 * count, rebinds them and reapplies the selection. A click maps the child's position to
 * selectedIndex and then notifies the listener.
 */
package com.dorbenor.app.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.ui.binding.TextOnlyBinding
import com.google.common.reflect.a_2
import com.dorbenor.app.R
import androidx.compose.ui.text.font.FontWeight
import app.log.LogScreenCallback

class AnimatedOptionsSelector(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The listener is called on every click, even when the option was already selected and the
     * setter skipped the update.
     */
    private val itemClickListener = View.OnClickListener { view ->
        selectedIndex = indexOfChild(view)
        listener?.onItemSelected(selectedIndex)
    }

    /**
     * MIN_VALUE means never set. The items setter coerces it to -1, so a first item list starts
     * with nothing selected.
     */
    private var selectedIndexValue: Int = Integer.MIN_VALUE

    /** Index of the selected option; -1 selects none. */
    var selectedIndex: Int
        get() = selectedIndexValue
        set(index) {
            if (index != selectedIndexValue) {
                updateSelection(index)
            }
        }

    var listener: LogScreenCallback? = null

    /** Change the available option items. */
    var items: List<CharSequence> = emptyList()
        set(value) {
            val newChildCount = value.size
            require(newChildCount in 0..10) { "Invalid size:$newChildCount" }

            // Extra views are taken from the front; all children are alike and updateSelection
            // rewrites their labels, so which ones go does not matter.
            while (newChildCount < childCount) {
                removeViewAt(0)
            }

            val inflater = LayoutInflater.from(context)
            while (childCount < newChildCount) {
                val view = inflater.inflate(R.layout.view_option_selector_item, this, false)
                addView(view)
                val binding = TextOnlyBinding.bind(view)
                binding.root.setOnClickListener(itemClickListener)
                binding.rootView.layoutTransition = LayoutTransition().also {
                    it.enableTransitionType(LayoutTransition.CHANGING)
                }
            }

            // optionViews and the field must be updated before updateSelection, which walks
            // optionViews and reads items at the same index.
            optionViews = children.map { TextOnlyBinding.bind(it) }.toList()
            field = value

            // A previous index at or past the new size fails the require, e.g. index 3 with 2 new
            // items, so lower the selection before shrinking the list.
            updateSelection(selectedIndex.coerceAtLeast(-1))
        }

    private var optionViews: List<TextOnlyBinding> = emptyList()

    init {
        layoutTransition = LayoutTransition().also {
            it.enableTransitionType(LayoutTransition.CHANGING)
        }
        if (isInEditMode) {
            items = listOf("Option 1", "Abcd", "Efgd")
        }
        // In edit mode the three preview items have just added children, so the first option is
        // selected for the preview.
        if (childCount > 0) {
            selectedIndex = DEFAULT_INDEX
        }
    }

    private fun updateSelection(index: Int) {
        if (items.isEmpty()) {
            selectedIndexValue = index
            return
        }
        require(index in -1 until items.size) { "Invalid index:$index, items:${items.size}" }
        optionViews.forEachIndexed { i, binding ->
            binding.labelText.apply {
                val isSelected = index == i
                this.isSelected = isSelected
                // Unselected options show only their first character
                text = items[i].let { item ->
                    if (isSelected) item
                    else item.subSequence(0, 1).toString()
                }
                val weight = FontWeight.Bold
                a_2.K(this)
            }
        }
        selectedIndexValue = index
    }
}
