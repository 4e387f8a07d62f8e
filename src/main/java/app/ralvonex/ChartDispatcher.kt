package app.ralvonex

import androidx.compose.ui.layout.e1
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.settings.PreferencesSettingsStore
import app.settings.SettingsStore
import app.transitions.SlideTransitions
import app.util4.getCyclic
import com.dorbenor.app.R
import com.dorbenor.ui.chart.PriraLorChartPhase
import java.util.Locale
import sessionlog.KoinComponentBase

/**
 * Single function object whose behaviour is selected by [index]: chart value selectors,
 * horizontal slide offsets, navigation options and small value mappers.
 */
class ChartDispatcher(val index: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ): Any? {
        // Each index expects one p1 type and throws ClassCastException on any other; unknown
        // indexes fall to else, which expects a String.
        return when (index) {
            0 -> (p1 as SleepStageSegmentWrapper).orientationState.tilt.angle
            1 -> (p1 as SleepStageSegmentWrapper).segmentable.elapsedSeconds()
            2 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.label
            3 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.score.value.toFloat()
            4 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.score.value.toFloat()
            5 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.score.value.toFloat()
            // Packed offset: x is the negated or plain width from the upper 32 bits, y is 0
            6 -> l3.j_2((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            // Example: a size packed as (300 shl 32) or 200 gives x = 300, y = 0 here, while case
            // 6 gives x = -300; cases 11, 14, 16 and 17 repeat this.
            7 -> l3.j_2(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            8 -> {
                val scope = p1 as y.p_2<*>
                // Equal values count as direction 0; the two transitions below use offsets entries
                // direction + 1 and direction.
                val direction = if ((scope.a() as Number).toInt() <= (scope.c() as Number).toInt()) 0 else 1
                val offsets = SlideTransitions.offsets
                y.a0_2(
                    y.j0_2.k(getCyclic(direction + 1, offsets) as (l3.l_2) -> l3.j_2),
                    y.j0_2.m(getCyclic(direction, offsets) as (l3.l_2) -> l3.j_2),
                    androidx.compose.animation.a_2.c(2),
                    4
                )
            }
            9 -> {
                val options = p1 as a8.p0_2
                val popUpToBuilder = a8.b_2(9)
                options.d = R.id.navigation_sleep
                val popUpTo = a8.b1_2()
                popUpToBuilder.invoke(popUpTo)
                options.e = popUpTo.a
                Unit
            }
            // Throws ClassCastException for any SettingsStore that is not a
            // PreferencesSettingsStore; case 21 has the same requirement.
            10 -> ((p1 as SettingsStore) as PreferencesSettingsStore).priraLorChartType
            11 -> l3.j_2(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            12 -> l3.j_2((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            13 -> l3.j_2((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            14 -> l3.j_2(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            15 -> l3.j_2((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            16 -> l3.j_2(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            17 -> l3.j_2(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            18 -> l3.j_2((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            // Maps -1..1 onto 0..1, then floors at 0.5: 0.6 gives 0.8, while 0 and -1 both give
            // 0.5.
            19 -> ((p1 as Float) / 2 + 0.5f).coerceIn(0.5f, 1.0f)
            // 0.05 becomes 0.15 and 1.3 becomes 1.0.
            20 -> (p1 as Float).coerceIn(0.15f, 1.0f)
            21 -> ((p1 as SettingsStore) as PreferencesSettingsStore).hasSessions2
            22 -> {
                ((p1 as y2.b0_2) as y2.k).d(y2.x_2.e, Unit)
                Unit
            }
            // Only the first character changes, using the default locale; an empty string comes
            // back unchanged.
            23 -> (p1 as String).replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else it.toString()
            }
            // Same as case 9; keep the two in step.
            24 -> {
                val options = p1 as a8.p0_2
                val popUpToBuilder = a8.b_2(9)
                options.d = R.id.navigation_sleep
                val popUpTo = a8.b1_2()
                popUpToBuilder.invoke(popUpTo)
                options.e = popUpTo.a
                Unit
            }
            25 -> (p1 as e1).b0()
            26 -> (p1 as e1).b0()
            // The cast only checks the type; the result is always Unit.
            27 -> {
                p1 as PriraLorChartPhase
                Unit
            }
            28 -> (p1 as KoinComponentBase).spanCount
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
