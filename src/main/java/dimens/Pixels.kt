package dimens

import android.content.res.Resources

/**
 * dp in pixels, at the screen's density.
 */
fun toPixels(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
