/*
 * Shows a count in a badge that is inflated lazily on the first measure pass and kept in a
 * binding. updateCount writes the text and tints the badge from a theme colour, fading it for a
 * zero count. Calls made before the first measure find no binding and do nothing.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption
import app.dispatch3.MonthCalendarBinding
import app.ui.util2.ViewUtils

class LayoutWithCount @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null): FrameLayout(context, attrs) {
    /**
     * Stays null until onMeasure inflates the layout; it doubles as the once-only guard.
     */
    private var binding: MonthCalendarBinding? = null

    fun updateCount(count: String, color: ColorThemeOption?) {
        // A count set before the first measure is dropped, not stored for later.
        binding?.let { binding ->
            val countView = binding.mainView as TextView
            countView.text = count
            color?.let {
                // A zero count is shown with a faded badge
                val opacity = if (count.equals("0")) 0.38f else 1f
                // The stored value is read as a packed Compose Color, its alpha is replaced (0.38
                // or 1), and it is converted to an ARGB int for the tint.
                val newColor = Color(color.colorValue.toULong()).copy(alpha = opacity).toArgb()
                countView.backgroundTintList = ColorStateList.valueOf(newColor)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (binding == null) {
            val inflater = LayoutInflater.from(context)
            // The view is inflated unattached and then added, so it becomes this layout's only
            // child.
            val view = inflater.inflate(R.layout.view_button_count, this, false)
            addView(view)

            // A layout without the count view fails at once with the missing resource name.
            val count = ViewUtils.findViewByIdRecursive(view, R.id.count) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.count)
            )
            val rootLayout = view as FrameLayout
            binding = MonthCalendarBinding(5, rootLayout, count).apply {
                // Clearing the outline provider means the root draws no outline-based shadow or
                // clip.
                rootLayout.outlineProvider = null
            }
        }
    }
}
