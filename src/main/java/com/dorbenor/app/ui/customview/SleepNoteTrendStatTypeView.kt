/*
 * A selectable row made of an icon, a name and a radio button, inflated into this frame. It fails
 * fast if any of the three children is missing. An icon resource and a text can be read from XML
 * attributes. setIsChecked drives the radio button through the binding.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.dorbenor.app.R
import app.dispatch3.MonthCalendarBinding
import androidx.viewbinding.ViewBindings

class SleepNoteTrendStatTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: MonthCalendarBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated unattached and then added by hand, so the row is this frame's only child.
        val view = inflater.inflate(R.layout.view_sleep_note_trend_stat_type, this, false)
        addView(view)
        // A root that is not a LinearLayout throws a ClassCastException here.
        view as LinearLayout
        val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.name)
            )
        val radioButton = ViewBindings.findChildViewById<View>(view, R.id.radioButton) as RadioButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.radioButton)
            )
        binding = MonthCalendarBinding(view, icon, name, radioButton)
        attrs?.let {
            val styled = context.obtainStyledAttributes(it, R.styleable.Rangeable)
            // Index 0 holds the icon resource id (0 when absent) and index 1 the name text, which
            // may be null.
            val layout = styled.getResourceId(0, 0)
            val text = styled.getString(1)
            icon.setImageResource(layout)
            name.text = text
            styled.recycle()
        }
    }

    fun setIsChecked(checked: Boolean) {
        (binding.mainView as RadioButton).isChecked = checked
    }
}
