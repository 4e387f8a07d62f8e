package d4

import android.content.Context
import android.util.Size

/** Screen helpers under the short name that the tree's bodies call. */
object a_2 {
    /** The size of the screen in pixels. */
    @JvmStatic
    fun e(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
