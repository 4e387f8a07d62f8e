// Members of SliderUtils that no file calls; kept out of the build (not-built.txt).
// Moved verbatim from SliderUtils.kt with the imports that only they use: decodeSampledBitmap copies media3's
// bitmap decoding (its ExifInterface internals, i5.g_2, are not public) and shadowModifier Compose UI's
// Modifier.shadow (ShadowGraphicsLayerElement is internal to the library).
package app.ui.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.media3.common.ParserException
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.math.max
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object SliderUtilsUnused {
    @Throws(IOException::class)
    fun decodeSampledBitmap(
        data: ByteArray,
        length: Int,
        maxDimension: Int
    ): Bitmap {
        // With maxDimension -1 no options are passed, so the image decodes at full size; otherwise
        // a first pass with inJustDecodeBounds reads only the width and height.
        val options = if (maxDimension != -1) {
            val o = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, this)
            }
            var origMaxDim = max(o.outWidth, o.outHeight)
            o.inJustDecodeBounds = false
            o.inSampleSize = 1
            // The sample size doubles until the halved size fits: a 4000 by 3000 image with
            // maxDimension 1000 goes 4000, 2000, 1000, giving inSampleSize 4.
            while (origMaxDim > maxDimension) {
                o.inSampleSize *= 2
                origMaxDim /= 2
            }
            o
        } else null
        val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
        options?.inSampleSize = 1
        // A null bitmap means the bytes could not be decoded, so the method throws instead of
        // returning.
        if (bitmap == null) {
            throw ParserException.a(
                "Could not decode image data",
                IllegalStateException()
            )
        }
        // The stream over the same bytes is closed by use once it has been read.
        val exif = ByteArrayInputStream(data).use { i5.g_2(it) }
        // A missing orientation tag, or one that fails with NumberFormatException, counts as 1,
        // which means no rotation.
        val orientation =
            exif.c("Orientation")
                ?.let {
                    try {
                        it.e(exif.f)
                    } catch (ignored: NumberFormatException) {
                        null
                    }
                } ?: 1
        val rotationDegrees =
            when (orientation) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
        // A rotated copy is made from the whole bitmap without filtering; orientation 1 returns
        // the decoded bitmap itself.
        return if (rotationDegrees != 0) {
            val matrix =
                Matrix().apply { postRotate(rotationDegrees.toFloat()) }
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                false
            )
        } else bitmap
    }

    fun shadowModifier(
        modifier: Modifier,
        elevation: Float,
        shape: Shape,
        i: Int
    ): Modifier {
        // bit 4 of the defaults mask means clipping follows the elevation
        val clip = if ((i and 4) != 0) elevation.compareTo(0f) > 0 else false
        val shadowColor = b2.d0_2.a
        // Clip can only be true when elevation is positive, so zero elevation with bit 4 set still
        // returns the modifier unchanged.
        if (elevation.compareTo(0f) <= 0 && !clip) {
            return modifier
        }
        // The same shadowColor is passed for both color arguments of the element.
        return modifier.s(
            ShadowGraphicsLayerElement(
                elevation,
                shape,
                clip,
                shadowColor,
                shadowColor
            )
        )
    }
}
