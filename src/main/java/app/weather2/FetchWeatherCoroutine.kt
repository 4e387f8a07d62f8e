/*
 * Runs one weather job for a WeatherViewModel, picked by kind: 0 collects locationGranted into a
 * handler, 1 loads today's forecast into uiState with an empty location, and any other value
 * reruns kind 1 under a timeout, showing WeatherUnavailable if it throws.
 */
package app.weather2

import app.coroutines.ActionHandler
import app.logging.AppLogger
import kotlinx.coroutines.withTimeout

class FetchWeatherCoroutine ( private val kind :Int , private val viewModel: WeatherViewModel) {
    // 0: watch the permission flag, 1: load the forecast, else: load with a timeout
    suspend fun run()
    {
        when(kind)
        {
           0 -> {
               viewModel.locationGranted.collect(
                   ActionHandler(viewModel,23)
               )
           }
            1 ->
            {
                val result = viewModel.weatherUseCase.loadTodayForecast()
                viewModel.uiState.value = WeatherWidgetData(result.state, "")
            }
           else -> {
            try {
                // A load that takes longer than 10,000 ms is cancelled, and the timeout exception
                // lands in the catch below.
                withTimeout(10_000L) {
                    FetchWeatherCoroutine(1,viewModel).run()
                }

            } catch (e: Throwable) {
                AppLogger.e(e)

                viewModel.uiState.value = WeatherUnavailable
            }
        }


        }
    }
}
