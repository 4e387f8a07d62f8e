/*
 * Compose UI for the weather card. RequestLocationPermission gets its view model from Koin, draws
 * WeatherContent from the current uiState, and watches fine and coarse location permission,
 * raising the view model's locationGranted flag once either is granted. WeatherContent puts a
 * SwitchLambda, given the state and the request callback, inside a full-width chart card.
 * PartlyCloudyHeader shows an icon and label above an outlined field that runs the same callback
 * when clicked.
 */
@file:JvmName("WeatherScreens")

package app.weather2

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.billing3.ComposeLambdaDispatcher
import app.chartui.ChartCardDefaults
import app.items.SwitchLambda
import app.screen.OutlinedField
import app.theme3.ThemeUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.dorbenor.app.R
import org.koin.androidx.compose.koinViewModel
import q1.composableAs

/**
 * Built once when the file loads and reused as the outlined field's content by every
 * PartlyCloudyHeader call.
 */
private val cachedLambda: @Composable RowScope.() -> Unit = composableAs(ComposeLambdaDispatcher(17))

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestLocationPermission(
    requestLocationPermission: () -> Unit
) {
    val viewModel = koinViewModel<WeatherViewModel>()
    // Reading uiState.value during composition subscribes this composable to that snapshot state,
    // so it recomposes whenever the view model replaces the state.
    WeatherContent(viewModel.uiState.value, requestLocationPermission)

    // Fine and coarse location are both watched here; either grant sets the flag.
    val locationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val coarsePermission = rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    val status = locationPermission.status
    // Let the view model know once the location permission has been granted
    LaunchedEffect(status, coarsePermission.status) {
        if (locationPermission.status.isGranted || coarsePermission.status.isGranted) {
            viewModel.locationGranted.value = true
        }
    }
}

@Composable
fun WeatherContent(
    weatherUiState: WeatherUiState,
    requestLocationPermission: () -> Unit
) {
    ChartCardDefaults.instance.ChartCard(
        modifier = Modifier.fillMaxWidth(),
        content = composableAs(SwitchLambda(18, weatherUiState, requestLocationPermission))
    )
}


@Composable
internal fun PartlyCloudyHeader(
    requestLocationPermission: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ThemeUtils.LocalDimens.current.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ThemeUtils.LocalDimens.current.iconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes the icon decorative for accessibility services, and
            // the text beside it carries the label.
            Image(
                painter = painterResource(R.drawable.ic_partly_cloudy),
                contentDescription = null,
                modifier = Modifier.size(ChartCardDefaults.labelWidth),
            )
            Text(
                text = stringResource(R.string.partly_cloudy),
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The field is always enabled, and clicking it runs the caller's permission request
        // callback.
        OutlinedField(
            onClick = requestLocationPermission,
            enabled = true,
            content = cachedLambda,
        )
    }
}
