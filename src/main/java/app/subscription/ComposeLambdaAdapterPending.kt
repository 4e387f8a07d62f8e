// Branches of ComposeLambdaAdapter whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles. invoke(first, second), when (kind):
//   kind 18: app/audiofiles/CallbackDispatcher.kt, its kind 11 (whose body, like this one, needs app/core/SleepChartLabelsBuilder.kt)
//   kind 22: com/dorbenor/app/ui/dailygoal/DailyGoalListFragment.kt
package app.subscription

import androidx.lifecycle.Lifecycle
import app.items.SwitchAction as FragmentCallback
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import dailygoals.DailyGoalListScreen
import app.callbacks2.CallbackDispatcher as FragmentHandler
import app.holder.r_2
import app.coroutines3.AppUtils as v_2
import app.flow2.ProcessTicker
import app.chart.UnderlineStyle as ColorSwatch
import app.core.SleepChartLabelsBuilder
import app.settings.SettingsStore

            18 -> {
                val viewModel = obj as SleepChartLabelsBuilder
                val index = first as Int
                val items = second as List<*>

                // Produces one swatch only for the last index, otherwise an empty
                // list.
                val swatches: List<ColorSwatch> = if (v_2.isLastIndex(index, items)) {
                    var option = (viewModel.appSettings as SettingsStore).colorTheme as ColorThemeOption?

                    if (option == null) {
                        // With no stored option, the first ColorThemeOption constant is shown.
                        option = ColorThemeOption.values()[0]
                    }

                    listOf(ColorSwatch(option.colorValue))
                } else {
                    emptyList()
                }

                return swatches
            }

            22 -> {
                val fragment = obj as DailyGoalListFragment

                val clear = first as r_2

                val value = second as Int

                if (clear.N(value and 1, (value and 3) != 2)) {
                    val backChanged = clear.h(fragment)
                    var onBack = clear.K()
                    if (backChanged || onBack === i1.m_2.a) {
                        onBack = FragmentCallback(fragment, 10)
                        clear.h0(onBack)
                    }
                    // Each remembered callback does its own change check on the same fragment,
                    // because each occupies its own slot.
                    val selectChanged = clear.h(fragment)
                    var onSelect = clear.K()
                    if (selectChanged || onSelect === i1.m_2.a) {
                        onSelect = FragmentHandler(fragment, 24)
                        clear.h0(onSelect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DailyGoalListScreen.Content(
                        onBack as () -> Unit,
                        onSelect as (Any?) -> Unit,
                        clear,
                        0
                    )
                } else {
                    clear.Q()
                }
                return Unit
            }

