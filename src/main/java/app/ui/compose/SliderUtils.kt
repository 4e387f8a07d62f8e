package app.ui.compose

import i1.*
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.material3.e8_2
import androidx.compose.material3.m8_2
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.media3.common.ParserException
import com.google.protobuf.e1
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.math.max

object SliderUtils {
    fun RangeSlider(
        value: Float,
        onValueChange: Function1<Float, Unit>,
        modifier: v1.r_2,
        enabled: Boolean,
        valueRange: yr.f_2?,
        thumbCount: h0.l_2?,
        colors: e8_2?,
        thumb: q1.b_2,
        composer: i1.r_2,
        i: Int
    ) {
        composer.Y(-739596389)
        val value2 = i or (if (composer.c(value)) 4 else 2) or (if (composer.h(onValueChange)) 32 else 16) or
            (if (composer.f(modifier)) 256 else 128) or 0x2db2c00
        var isEnabled = enabled
        val value3: yr.f_2?
        val interactionSource: h0.l_2?
        val colors2: e8_2?
        if ((0x12492493 and value2) == 306783378 && composer.z()) {
            composer.Q()
            value3 = valueRange
            interactionSource = thumbCount
            colors2 = colors
        } else {
            composer.S()
            val defaultsDirty: Int
            // The arguments are used as passed only on this path. On the other path valueRange
            // becomes 0..1 and enabled is forced to true, while the interaction source and colors
            // get defaults, whatever the caller passed.
            if ((i and 1) != 0 && !composer.x()) {
                composer.Q()
                defaultsDirty = value2 and 0xf1ff1fff.toInt()
                value3 = valueRange
                interactionSource = thumbCount
                colors2 = colors
            } else {
                value3 = yr.f_2(0.0f, 1.0f)
                composer.W(1849434622)
                val remembered = composer.K()
                interactionSource = (if (remembered == i1.m_2.a) e1.b(composer) else remembered) as h0.l_2?
                composer.p(false)
                colors2 = m8_2.d(composer)
                defaultsDirty = value2 and 0xf1ff1fff.toInt()
                isEnabled = true
            }
            composer.q()
            val smallSpacing = TrackDimens.smallSpacing
            j0.e_2.a(
                modifier,
                null,
                q1.g_2.d(
                    -1418011332,
                    RangeSliderContent(value, onValueChange, isEnabled, value3, colors2, interactionSource, thumb),
                    composer
                ),
                composer,
                ((defaultsDirty shr 6) and 0xe) or 0xc00,
                6
            )
        }
        val s1 = composer.r()
        if (s1 != null) {
            // The restart lambda gets the resolved values, so a rerun reuses the defaults chosen
            // above.
            s1.d = SliderRestartLambda(
                value,
                onValueChange,
                modifier,
                isEnabled,
                value3,
                interactionSource,
                colors2,
                thumb,
                i
            )
        }
    }

    @Throws(IOException::class)
    fun decodeSampledBitmap(
        data: ByteArray,
        length: Int,
        maxDimension: Int
    ): Bitmap {
        // A maxDimension of -1 turns sampling off and decodes at full size.
        val options = if (maxDimension != -1) {
            val o = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, this)
            }
            var origMaxDim = max(o.outWidth, o.outHeight)
            o.inJustDecodeBounds = false
            o.inSampleSize = 1
            // The sample size doubles until the longest side fits. For example, 4000 px with a
            // limit of 1000 halves to 2000 and then to 1000, giving inSampleSize 4.
            while (origMaxDim > maxDimension) {
                o.inSampleSize *= 2
                origMaxDim /= 2
            }
            o
        } else null
        val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
        options?.inSampleSize = 1
        // Data that cannot be decoded is reported as ParserException rather than returned as a
        // null bitmap.
        if (bitmap == null) {
            throw ParserException.a(
                "Could not decode image data",
                IllegalStateException()
            )
        }
        val exif = ByteArrayInputStream(data).use { i5.g_2(it) }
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
        modifier: v1.r_2,
        elevation: Float,
        shape: b2.r0_2,
        i: Int
    ): v1.r_2 {
        // bit 4 of the defaults mask means clipping follows the elevation
        val clip = if ((i and 4) != 0) elevation.compareTo(0f) > 0 else false
        val shadowColor = b2.d0_2.a
        // Clip needs a positive elevation, so any elevation at or below zero returns the modifier
        // unchanged. compareTo orders NaN above zero, so a NaN elevation still gets the shadow.
        if (elevation.compareTo(0f) <= 0 && !clip) {
            return modifier
        }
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
