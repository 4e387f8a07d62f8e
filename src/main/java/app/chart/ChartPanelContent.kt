/*
 * Composes a constraint-layout panel that holds a label for the selected phase and, below it, the
 * chart. The label is drawn only when both phase and its entry in dataState's phaseDetails are
 * non-null. It is tinted with the phase's colors and constrained by detailConstraints. The chart
 * gets a constraint lambda that is remembered per measurer, and its content is drawn by a
 * ChartLayoutContent built from this panel's phase, measurer, onSelect, defaults, extra content
 * and data state. layoutScope.b is recorded before composition; when it differs afterwards,
 * onLayout is handed to b_2.h.
 */
package app.chart

import b2.*
import i1.*
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.ui.compose.ClipHelpers
import com.dorbenor.ui.chart.PriraLorChartPhase
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape

@Suppress("UNCHECKED_CAST")
class ChartPanelContent(
    val visibleState: MutableState<Unit>,
    val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onLayout: () -> Unit,
    val phase: PriraLorChartPhase?,
    val measurer: ChartTextMeasurer,
    val onSelect: (() -> Unit)?,
    val dataState: MutableState<SleepPhasesChartData>,
    val selected: Boolean,
    val defaults: ChartDefaults,
    val content: ((Any?, Any?, Any?) -> Any?)?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(value1: Any?, value2: Any?): Any? {
        val composer = value1 as Composer
        // All work is skipped through composer.Q() only when the low two bits of value2 equal 2
        // and composer.z() is true. For example, value2 3 gives 3, so the panel draws no matter
        // what z returns.
        if (((value2 as Number).toInt() and 3) == 2 && composer.z()) {
            composer.Q()
        } else {
            // Unit is written into visibleState on every pass that is not skipped, before any
            // layout work.
            visibleState.value = Unit
            val layoutScope = scope
            // This value is compared with layoutScope.b at the end to decide whether onLayout is
            // passed on.
            val helpersHash = layoutScope.b
            layoutScope.i()
            composer.W(1895404090)
            val scopeHolder = layoutScope.h().b as androidx.constraintlayout.compose.ConstraintLayoutScope
            // The two references are taken in order: the first one constrains the chart and the
            // second one constrains the details label.
            val chartRef = scopeHolder.g()
            val detailsRef = scopeHolder.g()
            // When this lookup gives null, or phase is null, only the else branch's W key is
            // emitted and no label is drawn.
            val details = dataState.value.phaseDetails[phase] as PhaseDetailsData?
            val currentPhase = phase
            val base = Modifier
            val empty = Composer.Empty
            if (details != null && currentPhase != null) {
                val colorIndex = currentPhase.colorIndex
                composer.W(1895479636)
                // For example, duration "1h 20m" with percentage 35 gives the title "1h 20m -
                // 35%".
                val title = "${details.duration} - ${details.percentage}%"
                val titleStyle = measurer.defaults.titleTextStyle()
                val colorsLocal = ThemeUtils.localColors
                // Only the color overrides titleStyle. It is the entry at colorIndex in
                // sleepPhases.textColors(), so colorIndex must be a valid index into that list.
                val style = androidx.compose.ui.text.x0_2.a(
                    titleStyle,
                    ((composer.j(colorsLocal) as ThemeColorsAdapter).sleepPhases.textColors()[colorIndex] as Color).value.toLong(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    0,
                    16777214,
                )
                composer.W(1862282116)
                var selectionModifier = composer.K()
                if (selectionModifier == empty) {
                    selectionModifier = ChartLayoutLambda.detailConstraints
                    composer.h0(selectionModifier)
                }
                // The background color is the entry at the same colorIndex in backgroundColors().
                // The clip to CircleShape is applied before the background call.
                val background = androidx.compose.foundation.a_2.b(
                    ClipHelpers.clip(
                        androidx.compose.foundation.layout.d_2.y(
                            androidx.compose.foundation.layout.d_2.e(
                                androidx.constraintlayout.compose.ConstraintLayoutScope.f(
                                    base,
                                    detailsRef,
                                    selectionModifier as (Any?) -> Unit,
                                ),
                                1.0f,
                            ),
                            Alignment.CenterHorizontally,
                            2,
                        ),
                        CircleShape,
                    ),
                    ((composer.j(colorsLocal) as ThemeColorsAdapter).sleepPhases.backgroundColors()[colorIndex] as Color).value.toLong(),
                    RectangleShape,
                )
                val callback = onSelect
                // When onSelect is set, the background modifier is wrapped by a_2Screens.o
                // together with the selected flag; otherwise it is used unchanged.
                val semanticModifier = if (callback != null) {
                    com.google.common.reflect.a_2Screens.o(45, composer, callback, background, selected)
                } else {
                    background
                }
                composer.p(false)
                val dimensLocal = ThemeUtils.localDimens
                composer.j(dimensLocal) as AppDimens
                // The label padding comes from AppDimens.spacingMedium and spacingSmall. The
                // results of both composer.j calls are discarded.
                val vertical = AppDimens.spacingSmall
                composer.j(dimensLocal) as AppDimens
                SleepChartRenderer.label(
                    title,
                    style,
                    androidx.compose.foundation.layout.a_2.o(semanticModifier, AppDimens.spacingMedium, vertical),
                    0,
                    measurer,
                    composer,
                    0,
                    8,
                )
            } else {
                composer.W(1890480545)
            }
            composer.p(false)
            val timeline = dataState.value.timeline
            val chartPadding = androidx.compose.foundation.layout.a_2.a(0.0f, measurer.defaults.verticalPadding(), 1)
            val chartModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            // The constraint lambda p1_2(measurer, 3) is recreated only when composer.f reports
            // measurer or when K returns Composer.Empty.
            val remeasuredRefModifier = composer.f(measurer)
            var rememberedRefChange = composer.K()
            if (remeasuredRefModifier || rememberedRefChange == empty) {
                rememberedRefChange = androidx.compose.foundation.text.selection.p1_2(measurer, 3)
                composer.h0(rememberedRefChange)
            }
            val refs = androidx.constraintlayout.compose.ConstraintLayoutScope.f(
                chartModifier,
                chartRef,
                rememberedRefChange as (Any?) -> Unit,
            )
            val localContent = content
            val localSelected = selected
            val localPhase = phase
            val localMeasurer = measurer
            val localOnSelect = onSelect
            val localDefaults = defaults
            // A new ChartLayoutContent is built on each pass from the values copied above and
            // wrapped by q1.g_2.d under a fixed key.
            SleepChartRenderer.chartLayout(
                localMeasurer,
                refs,
                timeline,
                chartPadding,
                q1.g_2.d(
                    -735402761,
                    ChartLayoutContent(
                        localPhase,
                        localMeasurer,
                        localOnSelect,
                        localDefaults,
                        localContent,
                        dataState,
                        localSelected,
                    ),
                    composer,
                ),
                composer,
                24576,
            )
            composer.p(false)
            // onLayout reaches b_2.h only if layoutScope.b changed during this pass.
            if (layoutScope.b != helpersHash) {
                i1.b_2.h(onLayout, composer)
            }
        }
        return Unit
    }
}
