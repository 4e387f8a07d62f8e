// Branches of ActionHandler whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 5: app/pellerex/PelleRexCoroutine.kt
// 23: app/weather2/FetchWeatherCoroutine.kt
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.database.PelleRex
import journal.DreamJournalViewModel
import kotlinx.coroutines.launch
import app.weather2.FetchWeatherCoroutine
import app.weather2.WeatherViewModel

            5 -> {
                val categoryFolders = value as List<PelleRex>
                val viewModel = target as DreamJournalViewModel
                // Both the plain field and the observable state get the same list, keeping direct
                // readers and observers in step.
                viewModel.entries = categoryFolders
                viewModel.entriesState.update(categoryFolders)
            }


            23 -> {
                val isEnabled = value as Boolean
                val weatherViewModel = target as WeatherViewModel
                if (isEnabled) {
                    weatherViewModel.viewModelScope.launch(block = FetchWeatherCoroutine(weatherViewModel, null, 2))
                }
            }


