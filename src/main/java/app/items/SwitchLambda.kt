/*
 * Runs a composable body chosen by a kind number when it is called with a composer and changed
 * flags. Only kind 18 is handled, and it draws the weather card contents. The constructor's first
 * and second values carry the WeatherUiState and the location-permission callback. invoke casts
 * them and the composer, and WeatherCardBody then picks what to show from the state.
 */
package app.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.chartui.ChartCardDefaults
import app.weather2.LocationPermissionRequired
import app.weather2.PartlyCloudyHeader
import app.weather2.WeatherLoading
import app.weather2.WeatherUiState
import app.weather2.WeatherUnavailable
import app.weather2.WeatherWidgetData

/**
 * A composable body chosen by kind, called with the composer and the changed flags. Kind 18: the weather card's
 * content for a WeatherUiState (first), asking for location access through the callback (second).
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 18 throws IllegalArgumentException naming that kind.
        when (kind) {
            18 -> {
                val uiState = first as WeatherUiState
                val requestLocationPermission = second as () -> Unit
                // The composable lambda is called through its (Composer, Int) function form with
                // changed flags 0, so the incoming p2 is never read.
                val body: @Composable () -> Unit = { WeatherCardBody(uiState, requestLocationPermission) }
                (body as (Composer, Int) -> Unit).invoke(p1 as Composer, 0)
                return Unit
            }

            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}

/** The prompt for location access, a spinner while the forecast loads, the day's periods, or nothing when it failed. */
@Composable
private fun WeatherCardBody(uiState: WeatherUiState, requestLocationPermission: () -> Unit) {
    // WeatherUnavailable emits nothing, so the card area stays blank for that state.
    when (uiState) {
        LocationPermissionRequired -> PartlyCloudyHeader(requestLocationPermission)
        WeatherLoading -> CircularProgressIndicator()
        WeatherUnavailable -> {}
        is WeatherWidgetData -> Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Periods are laid out left to right in list order, with space between them. An empty
            // list gives an empty row.
            for (period in uiState.weatherWidgetState.periods) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = period.label)
                    // A period with no icon skips the Image, so its column holds only its three
                    // texts. The icon is square, with ChartCardDefaults.labelWidth on both sides.
                    period.icon?.let { Image(painterResource(it), null, Modifier.size(ChartCardDefaults.labelWidth)) }
                    Text(text = period.temperature)
                    Text(text = period.chanceOfRain)
                }
            }
        }
    }
}
