/*
 * Draws the chart body, an overlay canvas and an animated content area for the current phase
 * inside a ChartLayoutScope, then runs any extra content the caller supplied. invoke casts its
 * three arguments to the scope, a Composer and an int of flags. When composer.N returns false it
 * draws nothing and calls composer.Q() instead. The alpha of the body and of the overlay come from
 * two animations, and each animation's target depends only on whether phase is null. One
 * SaveHandler, built from the source in phaseState and from defaults, feeds both the overlay
 * canvas lambda and the PhaseItemContent that draws each phase.
 */
package app.chart

import i1.*
import app.chart.layout.ChartAlignments
import app.chart.layout.ChartLayoutScope
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.ui.anim.ChartUtils
import app.ui.compose.AlphaHelpers
import app.ui.compose.ClipHelpers
import app.util4.UiUtilsKt
import com.dorbenor.ui.chart.PriraLorChartPhase
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape

@Suppress("UNCHECKED_CAST")
class ChartLayoutContent(
    val phase: PriraLorChartPhase?,
    val textMeasurer: ChartTextMeasurer,
    val onClick: (() -> Unit)?,
    val defaults: ChartDefaults,
    val content: ((Any?, Any?, Any?) -> Any?)?,
    val phaseState: MutableState<SleepPhasesChartData>,
    val clickable: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(value1: Any?, value2: Any?, value3: Any?): Any? {
        val scope = value1 as ChartLayoutScope
        val composer = value2 as Composer
        val flags = (value3 as Number).toInt()
        // When flags and 6 is zero, 4 or 2 is added depending on composer.f(scope). For example,
        // flags 0 with composer.f true gives 4, and 4 and 0x13 is 0, which is not 18, so the
        // second argument to N is true.
        val expectedFlags = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
        if (composer.N(expectedFlags and 1, (expectedFlags and 0x13) != 18)) {
            val currentPhase = phase
            // fadeTarget gets 0.0f, 3 and whether phase is null. The value of the resulting state
            // is read as a Float and used for the body's alpha.
            val compactProgress = z.d_2.b(
                ChartUtils.fadeTarget(0.0f, 3, currentPhase == null),
                null,
                null,
                composer,
                0,
                30,
            )
            val state = phaseState
            val data = state.value
            composer.W(1947565481)
            val base = Modifier
            val compactAnimatedBase = AlphaHelpers.alpha(
                androidx.compose.foundation.layout.d_2.e(base, 1.0f),
                (compactProgress.value as Number).toFloat(),
            )
            // This is a var because a non-null onClick wraps it further. Without onClick, no clip
            // and no padding are added.
            var leadingRootModifier: Modifier = androidx.compose.foundation.layout.d_2.y(
                scope.align(compactAnimatedBase, ChartAlignments.body),
                Alignment.CenterHorizontally,
                2,
            )
            val click = onClick
            if (click != null) {
                // The body is clipped to CircleShape before c_2.d receives clickable and the click
                // lambda.
                val clickableRoot = androidx.compose.foundation.c_2.d(
                    ClipHelpers.clip(leadingRootModifier, CircleShape),
                    clickable,
                    null,
                    null,
                    click,
                    14,
                )
                // The result of composer.j is discarded. The spacing comes from
                // AppDimens.spacingMedium directly.
                composer.j(ThemeUtils.localDimens) as AppDimens
                leadingRootModifier = androidx.compose.foundation.layout.a_2.p(clickableRoot, AppDimens.spacingMedium, 0.0f, 2)
            }
            composer.p(false)
            // The chart uses the value read from phaseState once, above. It does not read the
            // value again here.
            SleepChartRenderer.chart(textMeasurer, data, leadingRootModifier, composer, 0)
            val themeColors = composer.j(ThemeUtils.localColors) as ThemeColorsAdapter
            val contentFrameData = composer.f(state.value) or composer.f(defaults)
            var rememberedHandler = composer.K()
            // The handler is recreated from state.value.source with the current themeColors in two
            // cases: when composer.f reports state.value or defaults, or when K returns
            // Composer.Empty. The new handler is then stored through h0.
            if (contentFrameData || rememberedHandler == Composer.Empty) {
                rememberedHandler = state.value.source.createHandler(themeColors, defaults)
                composer.h0(rememberedHandler)
            }
            val handler = rememberedHandler as SaveHandler
            // The overlay's alpha uses fadeTarget with 0.25f and 1. Like the body, it depends on
            // whether phase is null.
            val overlayProgress = z.d_2.b(
                ChartUtils.fadeTarget(0.25f, 1, currentPhase == null),
                null,
                null,
                composer,
                0,
                30,
            )
            val overlay = ChartAlignments.overlay
            val contentAnimatedBase = AlphaHelpers.alpha(
                scope.align(base, overlay),
                (overlayProgress.value as Number).toFloat(),
            )
            val rectangle = RectangleShape
            val contentModifier = ClipHelpers.clip(contentAnimatedBase, rectangle)
            // The canvas lambda z_2(1, handler, textMeasurer) is rebuilt whenever the handler or
            // textMeasurer is reported. This way it never holds an older handler than the one used
            // for the phase items.
            val onPhaseChanged = composer.h(handler) or composer.f(textMeasurer)
            var drawSegments = composer.K()
            if (onPhaseChanged || drawSegments == Composer.Empty) {
                drawSegments = androidx.compose.material3.internal.z_2(1, handler, textMeasurer)
                composer.h0(drawSegments)
            }
            UiUtilsKt.canvas(contentModifier, drawSegments as (Any?) -> Unit, composer, 0)
            // This area uses the same overlay alignment and rectangle clip, but no alpha animation
            // of its own. Its fading comes from crossfadeSpec.
            val animatedContentModifier = ClipHelpers.clip(scope.align(base, overlay), rectangle)
            var crossfadeSpec = composer.K()
            // crossfadeTransition is a shared companion instance, so it is stored only on the
            // first pass.
            if (crossfadeSpec == Composer.Empty) {
                crossfadeSpec = ChartLayoutLambda.crossfadeTransition
                composer.h0(crossfadeSpec)
            }
            // Each phase shown by the animated content is drawn by PhaseItemContent kind 0, using
            // this same handler.
            val itemContent = q1.g_2.d(-1164468207, PhaseItemContent(handler, 0), composer)
            androidx.compose.animation.a_2.a(
                phase,
                animatedContentModifier,
                crossfadeSpec as (Any?) -> Any?,
                null,
                null,
                null,
                itemContent,
                composer,
                1573248,
                56,
            )
            val extraContent = content
            // Each branch passes its own key to composer.W, and the single p(false) after them
            // closes both. Extra content receives the scope, the composer and expectedFlags masked
            // with 0xe.
            if (extraContent == null) {
                composer.W(247180894)
            } else {
                composer.W(1947636227)
                extraContent.invoke(scope, composer, expectedFlags and 0xe)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
        return Unit
    }
}
