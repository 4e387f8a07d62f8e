package d4

import android.content.Context
import android.util.Size
import android.view.Window

/** Screen helpers under the short name that the tree's bodies call. */
object a_2 {
    /** The size of the screen in pixels. */
    @JvmStatic
    fun e(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /** Window.setDecorFitsSystemWindows from API 35 (WindowCompat's implementation). */
    @JvmStatic
    fun j(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    /** Window.setDecorFitsSystemWindows from API 30. */
    @JvmStatic
    fun i(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
