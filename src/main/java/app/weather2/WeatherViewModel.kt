/*
 * Holds the weather card's state. uiState starts as WeatherLoading and is switched to
 * LocationPermissionRequired during construction if neither fine nor coarse location is held.
 * locationGranted is a flag that the UI raises once permission arrives.
 */
package app.weather2

import android.Manifest
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DailyForecastLoader
import device.PermissionChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WeatherViewModel(
    getWeatherUiItem: DailyForecastLoader,
    permissionStateProvider: PermissionChecker
) : ViewModel() {

    val weatherUseCase: DailyForecastLoader = getWeatherUiItem
    val uiState = mutableStateOf<WeatherUiState>(WeatherLoading)
    val locationGranted = MutableStateFlow(false)

    init {
        if (!(permissionStateProvider.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    permissionStateProvider.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))
        ) {
            uiState.value = LocationPermissionRequired
        }

        // Kind 0 keeps collecting locationGranted for as long as viewModelScope lives, because
        // collecting a StateFlow never completes on its own.
        viewModelScope.launch {
            FetchWeatherCoroutine(0,this@WeatherViewModel).run()
        }
    }

}
