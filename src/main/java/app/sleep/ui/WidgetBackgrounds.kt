package app.sleep.ui

import androidx.compose.ui.graphics.Color
import app.theme3.WidgetColors

/** The header and footer bars' background: the marginals colour. */
val WidgetColors.barBackground: Color
    get() = Color(marginalsBackground.toULong())

/** The content area's background: the primary content colour. */
val WidgetColors.contentBackground: Color
    get() = Color(primaryContentBackground.toULong())
