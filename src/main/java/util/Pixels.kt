package util

import android.content.res.Resources

/**
 * This many dp in whole pixels, at the screen's density.
 */
fun Int.toPixels(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
