package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection

import androidx.compose.foundation.layout.WindowInsets

import l3.c_2

/**
 * Every override returns 0, whatever density or layoutDirection is given.
 */
class ZeroIntrinsicMeasurePolicy : WindowInsets {
    override fun getLeft(
        density: c_2,
        layoutDirection: LayoutDirection
    ): Int = 0

    override fun getTop(
        density: c_2
    ): Int = 0

    override fun getRight(
        density: c_2,
        layoutDirection: LayoutDirection
    ): Int = 0

    override fun getBottom(
        density: c_2
    ): Int = 0
}
