/*
 * Lays out a slider inside a BoxWithConstraintsScope and, once the slider has a measured size,
 * places a separate thumb box over its track. A listener built from the current density is
 * attached to the slider together with sliderSizeState. That state starts at the packed
 * unspecified value, or at a preset size in inspection mode, and it gates the thumb block. The
 * thumb box gets a second listener tied to thumbSizeState. Its offset is derived from both sizes
 * and from where value falls in valueRange.
 */
package app.ui.compose

import i1.*
import androidx.compose.material3.SliderColors
import androidx.compose.material3.x8_2
import androidx.compose.foundation.layout.c
import com.google.protobuf.e1
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The constructor values are captured once and read on every invoke; valueRange must be non-null
 * when the thumb block runs, because it is read there with !!.
 */
class RangeSliderContent(
    val value: Float,
    val onValueChange: (Float) -> Unit,
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>?,
    val colors: SliderColors?,
    val interactionSource: MutableInteractionSource?,
    val thumb: q1.b_2
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val boxScope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Only the 4/2 scope bits are filled here, from composer.f(boxScope), and only when the
        // caller left mask 6 empty.
        val dirty = if ((intValue and 6) == 0) intValue or (if (composer.f(boxScope)) 4 else 2) else intValue
        if ((dirty and 0x13) == 18 && composer.z()) {
            composer.Q()
        } else {
            val density = (composer.j(LocalDensity) as Density).density
            val isInspectionMode = composer.j(LocalInspectionMode) as Boolean
            composer.W(1849434622)
            val smallSpacing = TrackDimens.smallSpacing
            var next = composer.K()
            val obj = Composer.Empty
            // A new size state is created and passed to h0 only when K() returns Composer.Empty;
            // any other value from K() is used as the state.
            if (next == obj) {
                // 9205357640488583168L is the packed "unspecified" size
                val initialSliderSize = if (isInspectionMode) yc.b_2.a(boxScope.c(), TrackDimens.thumbSize) else 9205357640488583168L
                next = i1.b_2.t(l3.h_2(initialSliderSize))
                composer.h0(next)
            }
            val sliderSizeState = next as MutableState<Any?>
            composer.p(false)
            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
            composer.W(-1633490746)
            val densityChanged = composer.c(density)
            var next2 = composer.K()
            // The listener is rebuilt when c(density) is true or K() returns Composer.Empty, so it
            // carries the density read in this pass.
            if (densityChanged || next2 == obj) {
                next2 = SizeScaleListener(density, sliderSizeState, 0)
                composer.h0(next2)
            }
            val sliderSizeListener = next2 as Function1<Any?, Any?>
            composer.p(false)
            val sliderModifier = androidx.compose.ui.layout.v_2.o(fillWidth, sliderSizeListener)
            x8_2.b(
                this.value,
                onValueChange,
                sliderModifier,
                this.enabled,
                this.valueRange,
                0,
                null,
                this.colors,
                this.interactionSource,
                composer,
                0,
                0
            )
            // the thumb overlay is only placed once the slider has been measured
            if ((sliderSizeState.value as l3.h_2).a != 9205357640488583168L) {
                val sliderWidth = l3.h_2.b((sliderSizeState.value as l3.h_2).a)
                val toRightThumbSpace = TrackDimens.smallSpacing
                val two = 2f
                // The track is the slider width less smallSpacing on each side; for example, width
                // 300 and spacing 10 give 280.
                val trackWidth = sliderWidth - toRightThumbSpace * two
                composer.W(1849434622)
                var next3 = composer.K()
                if (next3 == obj) {
                    val initialThumbSize: Long
                    // Outside inspection mode the thumb size state starts at 0L; in inspection
                    // mode both of its components are trackHeight.
                    if (isInspectionMode) {
                        val trackHeight = TrackDimens.trackHeight
                        initialThumbSize = yc.b_2.a(trackHeight, trackHeight)
                    } else {
                        initialThumbSize = 0L
                    }
                    next3 = i1.b_2.t(l3.h_2(initialThumbSize))
                    composer.h0(next3)
                }
                val thumbSizeState = next3 as MutableState<Any?>
                composer.p(false)
                val range = valueRange!!
                val start = range.start
                val end = range.endInclusive
                // fraction places value within valueRange: 0.25 in 0..1 gives 0.25, and 5 in 0..10
                // gives 0.5.
                val fraction = (this.value - start) / (end - start)
                val alignment = Alignment.Center
                val sliderHeight = l3.h_2.a((sliderSizeState.value as l3.h_2).a)
                val sizedModifier = androidx.compose.foundation.layout.d_2.m(
                    modifier,
                    0f,
                    0f,
                    l3.h_2.b((sliderSizeState.value as l3.h_2).a),
                    sliderHeight,
                    3
                )
                composer.W(-1633490746)
                val densityChanged2 = composer.c(density)
                var next4 = composer.K()
                if (densityChanged2 || next4 == obj) {
                    next4 = SizeScaleListener(density, thumbSizeState, 1)
                    composer.h0(next4)
                }
                val thumbSizeListener = next4 as Function1<Any?, Any?>
                composer.p(false)
                // Horizontal offset is spacing minus half the thumb width plus trackWidth times
                // fraction, which centers the thumb on its track position: spacing 10, thumb width
                // 20, trackWidth 280 and fraction 0.5 give 10 - 10 + 140 = 140. Vertical offset is
                // half the height difference, so slider height 48 and thumb height 20 give 14.
                val thumbModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.ui.layout.v_2.o(sizedModifier, thumbSizeListener),
                    toRightThumbSpace - l3.h_2.b((thumbSizeState.value as l3.h_2).a) / two + trackWidth * fraction,
                    (l3.h_2.a((sliderSizeState.value as l3.h_2).a) -
                        l3.h_2.a((thumbSizeState.value as l3.h_2).a)) / two
                )
                val measurePolicy = j0.p_2.d(alignment, false)
                // The node is set up in a fixed order: a0(), then k(factory) when S is true or
                // k0() otherwise, then the measure policy, local map, key hash and modifier
                // through i1.b_2.z or a_2.u, and the thumb content last.
                val compoundKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = v1.a_2.c(composer, thumbModifier)
                val factory = androidx.compose.ui.node.k.b
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                val setCompositeKeyHash = androidx.compose.ui.node.k.g
                // The key hash is written only when S is true or K() holds a different value.
                if (composer.S || composer.K() != compoundKeyHash) {
                    kotlin.collections.unsigned.a_2.u(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                e1.z(0, thumb, composer, true)
            }
        }
        return Unit
    }

}
