package app.weather2

/** What the weather card shows: loading, a prompt for location access, the forecast, or nothing to show. */
sealed class WeatherUiState

object WeatherLoading : WeatherUiState()

object LocationPermissionRequired : WeatherUiState()

object WeatherUnavailable : WeatherUiState()
