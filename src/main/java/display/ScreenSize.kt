package display

import android.content.Context
import androidx.compose.ui.unit.IntSize

/** The size of the screen in pixels. */
fun screenSize(context: Context): IntSize =
    context.resources.displayMetrics.let { IntSize(it.widthPixels, it.heightPixels) }
