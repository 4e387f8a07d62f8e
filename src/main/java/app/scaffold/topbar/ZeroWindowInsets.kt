/*
 * Supplies window insets of zero pixels on every side, so anything padded by these insets gets no
 * extra space from system bars or cutouts.
 */
package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection

import androidx.compose.foundation.layout.WindowInsets

import androidx.compose.ui.unit.Density

/**
 * Every override returns 0, whatever density or layoutDirection is given.
 */
class ZeroWindowInsets : WindowInsets {
    /**
     * Left and right take layoutDirection but ignore it, so right-to-left layouts get the same
     * zero.
     */
    override fun getLeft(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int = 0

    override fun getTop(
        density: Density
    ): Int = 0

    override fun getRight(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int = 0

    override fun getBottom(
        density: Density
    ): Int = 0
}
