/*
 * Immutable bundle of a thumb's shape, color as a Long, and padding.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Shape

class ThumbConfig(val shape: Shape, val color: Long, val padding: Float)
