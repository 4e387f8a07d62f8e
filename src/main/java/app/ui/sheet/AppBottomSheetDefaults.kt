package app.ui.sheet

import androidx.compose.ui.graphics.Color

/** The look of the app's bottom sheets: the top-rounded shape and a dark scrim. */
object AppBottomSheetDefaults {
    val Shape = SheetShapes.top
    val ScrimColor = Color(0x99000000)
}
