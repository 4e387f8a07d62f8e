// Branches of ComposeLambdaAdapter whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles. invoke(first, second), when (kind):
//   kind 18: app/audiofiles/CallbackDispatcher.kt, its kind 11 (whose body, like this one, needs app/core/SleepChartLabelsBuilder.kt)
package app.subscription

import androidx.lifecycle.Lifecycle
import com.dorbenor.app.model.ColorThemeOption
import androidx.compose.runtime.Composer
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
