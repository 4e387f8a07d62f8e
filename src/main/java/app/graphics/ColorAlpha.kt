package app.graphics

import androidx.core.graphics.ColorUtils

object ColorAlpha {
    /** The colour with its alpha replaced by [alpha] (0-255). */
    fun setAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
