package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection

import j0.u1_2

import l3.c_2

/**
 * Every override returns 0, whatever density or layoutDirection is given.
 */
class ZeroIntrinsicMeasurePolicy : u1_2 {
    override fun a(
        density: c_2,
        layoutDirection: LayoutDirection
    ): Int = 0

    override fun b(
        density: c_2
    ): Int = 0

    override fun c(
        density: c_2,
        layoutDirection: LayoutDirection
    ): Int = 0

    override fun d(
        density: c_2
    ): Int = 0
}
