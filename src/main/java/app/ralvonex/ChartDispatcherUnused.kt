// Branches of ChartDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ChartDispatcher.kt.
package app.ralvonex

import androidx.compose.ui.layout.Placeable
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.settings.PreferencesSettingsStore
import app.settings.SettingsStore
import app.transitions.SlideTransitions
import app.util4.getCyclic
import com.dorbenor.app.R
import sessionlog.KoinComponentBase

            /**
             * Each branch casts the single argument p1 to the type its id expects, so a mismatched
             * argument throws ClassCastException. Ids 0 to 5 read a SleepStageSegmentWrapper; 3, 4
             * and 5 all return the same phase score as a Float.
             */
            0 -> (p1 as SleepStageSegmentWrapper).orientationState.tilt.angle
            1 -> (p1 as SleepStageSegmentWrapper).segmentable.elapsedSeconds()
            2 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.label
            3 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.score.value.toFloat()
            4 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.score.value.toFloat()
            5 -> (p1 as SleepStageSegmentWrapper).phaseAnalysis.score.value.toFloat()
            8 -> {
                val scope = p1 as y.p_2<*>
                // direction is 0 when a() is at most c() and 1 otherwise. The two getCyclic calls
                // then take the offsets at direction + 1 and at direction. For example, direction
                // 0 picks entries 1 and 0, and direction 1 picks entries 2 and 1.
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
                // This sets the navigation target to R.id.navigation_sleep. Branch 24 repeats
                // these steps line for line, so a change here has to be made there too.
                options.d = R.id.navigation_sleep
                val popUpTo = a8.b1_2()
                popUpToBuilder.invoke(popUpTo)
                options.e = popUpTo.a
                Unit
            }
            /**
             * Ids 10 and 21 cast the settings to PreferencesSettingsStore, so any other
             * SettingsStore implementation throws here.
             */
            10 -> ((p1 as SettingsStore) as PreferencesSettingsStore).priraLorChartType
            21 -> ((p1 as SettingsStore) as PreferencesSettingsStore).hasSessions2
            22 -> {
                ((p1 as y2.b0_2) as y2.k).d(y2.x_2.e, Unit)
                Unit
            }
            24 -> {
                val options = p1 as a8.p0_2
                val popUpToBuilder = a8.b_2(9)
                options.d = R.id.navigation_sleep
                val popUpTo = a8.b1_2()
                popUpToBuilder.invoke(popUpTo)
                options.e = popUpTo.a
                Unit
            }
            /**
             * Ids 25 and 26 make the same call on a Placeable and give the same result.
             */
            25 -> (p1 as Placeable).b0()
            26 -> (p1 as Placeable).b0()
            /**
             * Id 28 returns the spanCount of a KoinComponentBase.
             */
            28 -> (p1 as KoinComponentBase).spanCount
