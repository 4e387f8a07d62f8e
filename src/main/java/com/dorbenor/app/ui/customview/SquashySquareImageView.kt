/*
 * Makes the image width equal the tallest height measured so far, while its height follows the
 * current measurement. The width therefore grows but never shrinks.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class SquashySquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * Only ever increases, and persists across measure passes.
     */
    private var maxMeasuredHeight = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = measuredHeight
        // The width follows the largest height measured so far
        if (measuredHeight > maxMeasuredHeight) maxMeasuredHeight = measuredHeight.toFloat()
        // Re-measures with both sizes exact; heights of 100 then 80 give width 100 and height 80.
        // A zero height keeps the first pass.
        if (measuredHeight > 0) super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                maxMeasuredHeight.toInt(),
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
    }
}
