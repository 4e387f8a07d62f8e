/*
 * Composes a slider whose thumb is drawn separately. RangeSlider settles its arguments, possibly
 * replacing them with defaults, then places RangeSliderContent inside j0.e_2.a. The values it
 * actually used are passed into SliderContentLambda for the object from composer.r().
 */
package app.ui.compose

import i1.*
import androidx.compose.material3.SliderColors
import androidx.compose.material3.m8_2
import com.google.protobuf.e1
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object SliderUtils {
    @JvmStatic
    fun RangeSlider(
        value: Float,
        onValueChange: Function1<Float, Unit>,
        modifier: Modifier,
        enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>?,
        thumbCount: MutableInteractionSource?,
        colors: SliderColors?,
        thumb: q1.b_2,
        composer: Composer,
        i: Int
    ) {
        composer.Y(-739596389)
        // The value, callback and modifier slots are compared here and the other slots are fixed
        // by 0x2db2c00; the skip needs the masked value to equal 0x12492492.
        val value2 = i or (if (composer.c(value)) 4 else 2) or (if (composer.h(onValueChange)) 32 else 16) or
            (if (composer.f(modifier)) 256 else 128) or 0x2db2c00
        var isEnabled = enabled
        val value3: ClosedFloatingPointRange<Float>?
        val interactionSource: MutableInteractionSource?
        val colors2: SliderColors?
        if ((0x12492493 and value2) == 306783378 && composer.z()) {
            composer.Q()
            value3 = valueRange
            interactionSource = thumbCount
            colors2 = colors
        } else {
            composer.S()
            val defaultsDirty: Int
            // When bit 1 of i is set and x() is false, the given arguments are kept. Otherwise
            // valueRange becomes 0..1 and enabled becomes true. Colors come from m8_2.d, and the
            // interaction source is the value from K(), or a new one from e1.b when K() returns
            // Composer.Empty.
            if ((i and 1) != 0 && !composer.x()) {
                composer.Q()
                // 0xf1ff1fff clears bits 0x0e00e000 from the mask, the same in both paths.
                defaultsDirty = value2 and 0xf1ff1fff.toInt()
                value3 = valueRange
                interactionSource = thumbCount
                colors2 = colors
            } else {
                value3 = 0.0f..1.0f
                composer.W(1849434622)
                val remembered = composer.K()
                interactionSource = (if (remembered == Composer.Empty) e1.b(composer) else remembered) as MutableInteractionSource?
                composer.p(false)
                colors2 = m8_2.d(composer)
                defaultsDirty = value2 and 0xf1ff1fff.toInt()
                isEnabled = true
            }
            composer.q()
            val smallSpacing = TrackDimens.smallSpacing
            // (defaultsDirty shr 6) and 0xe moves the modifier slot into the callee's first slot:
            // a changed modifier, 256, becomes 4.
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
            s1.d = SliderContentLambda(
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
}
