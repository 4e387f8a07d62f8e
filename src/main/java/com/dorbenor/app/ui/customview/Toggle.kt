/*
 * Builds a two-choice toggle. The constructor inflates the row layout and binds its two text
 * views. It labels them from the first two styled attributes, hooks per-option layout listeners
 * and click actions tagged 0 and 1, then selects option one. Each selection goes through
 * setSelectedOption, which restyles both options and reports the change to the registered
 * listener. matchWidths stretches the narrower option to the wider width once both widths are
 * known.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import binding.SleepNotesCoroutine
import app.util4.setClickAction
import androidx.core.content.ContextCompat as ColorCompat
import com.dorbenor.app.R
import androidx.core.view.ViewCompat as BackgroundTintCompat
import app.color2.FontLoader
import app.main.screen.StyleableIds
import app.ui.dialog.GlobalLayoutListener
import app.ui.dialog.ToggleOptionFactory
import togglesupport.ToggleSelectionListener
import androidx.viewbinding.ViewBindings as ViewLookup

class Toggle(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: SleepNotesCoroutine
    /**
     * Null until init selects option one; setSelectedOption compares against it, so choosing the
     * current option again neither restyles nor notifies.
     */
    private var selectedOption: Option? = null

    // Measured widths of the two options, used to give both options the same width
    @JvmField
    var optionOneWidth: Int? = null
    @JvmField
    var optionTwoWidth: Int? = null

    /**
     * Only one listener is held, and a later call replaces the earlier one. It is still null when
     * init makes its first selection, so that selection is never reported.
     */
    private var toggleSelectionListener: ToggleSelectionListener? = null

    fun setToggleSelectionListener(listener: ToggleSelectionListener) {
        toggleSelectionListener = listener
    }

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root itself
        // is the child and can be cast to LinearLayout below; any other root type in the layout
        // fails that cast.
        val view = LayoutInflater.from(context).inflate(R.layout.view_toggle, this, false)

        this@Toggle.addView(view)
        // A missing option view stops construction with a NullPointerException naming the absent
        // resource ID.
        val optionOne = ViewLookup.findChildViewById(view, R.id.optionOne) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.optionOne))
        val optionTwo = ViewLookup.findChildViewById(view, R.id.optionTwo) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.optionTwo))
        this.binding = SleepNotesCoroutine(view as LinearLayout, optionOne, optionTwo)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.dialAttributes, 0, 0
        )

        // Attribute index 0 labels option one and index 1 labels option two; an unset attribute
        // gives null text. Both are read before recycle, after which the array must not be used.
        optionOne.text = typedArray.getText(0)
        optionTwo.text = typedArray.getText(1)

        typedArray.recycle()

        // Compare Widths to choose which textView has the widest overall width
        optionOne.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(optionOne, this, 0))
        optionTwo.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(optionTwo, this, 1))
        optionOne.setClickAction(ToggleOptionFactory(this, 0))
        optionTwo.setClickAction(ToggleOptionFactory(this, 1))
        // The view is enabled by default at this point, so the early return in setSelectedOption
        // does not apply and option one gets its selected styling.
        this.setSelectedOption(Option.OptionOne)
    }

    /**
     * A selected option gets the white_30 background tint and the bold font; an unselected one
     * gets white_20 and the book font.
     */
    fun styleOptionText(textView: TextView, isSelected: Boolean) {
        val intentFlags = if (isSelected) R.color.white_30 else R.color.white_20
        val textViewColorStateList = ColorStateList.valueOf(
            ColorCompat.getColor(textView.context, intentFlags)
        )
        BackgroundTintCompat.setBackgroundTintList(textView, textViewColorStateList)
        // A font that fails to load leaves typeface null instead of throwing out of the selection.
        val typeface = runCatching {
            FontLoader.load(
                this@Toggle.getContext(),
                if (isSelected) R.font.filsonsoft_bold else R.font.filsonsoft_book
            )
        }.getOrNull()
        textView.typeface = typeface
    }

    fun setSelectedOption(selected: Option) {
        // A disabled toggle ignores every selection, from a click or a direct call, and keeps its
        // current styling.
        if (!this.isEnabled) return
        if (selected != this.selectedOption) {
            this.selectedOption = selected
            this.styleOptionText(this.binding.optionOne, selected == Option.OptionOne)
            this.styleOptionText(this.binding.optionTwo, selected == Option.OptionTwo)
            // Pass the new selection on: index 0 for option one, 1 for option two.
            this.toggleSelectionListener?.onToggleSelected(selected.ordinal)
        }
    }

    companion object {
        /** The flags word that ToggleOptionFactory reads before each selection; no flag is set. */
        @JvmField
        val defaultFlags: Int = 0

        @JvmStatic
        fun matchWidths(toggle: Toggle, optionOneWidth: Int?, optionTwoWidth: Int?) {
            if (optionOneWidth == null || optionTwoWidth == null) return
            if (optionOneWidth > optionTwoWidth) {
                toggle.binding.optionTwo.layoutParams.width = optionOneWidth
                toggle.binding.optionTwo.requestLayout()
            } else if (optionTwoWidth > optionOneWidth) {
                toggle.binding.optionOne.layoutParams.width = optionTwoWidth
                toggle.binding.optionOne.requestLayout()
            }
        }
    }
}
