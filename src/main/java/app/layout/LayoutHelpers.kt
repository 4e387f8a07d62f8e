package app.layout

import androidx.compose.ui.Modifier
import app.ui.insets.screenInsetsPadding

/** Layout helpers that the screens' bodies call. */
object LayoutHelpers {
    /** Keeps a screen's content clear of the system bars (app.ui.insets.screenInsetsPadding). */
    @JvmStatic
    fun applyInsets(modifier: Modifier): Modifier = modifier.screenInsetsPadding()
}
