package permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R

/** Asks for the location that the weather forecast needs; the button hands on to [requestLocationPermission]. */
@Composable
fun LocationPermissionBanner(requestLocationPermission: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.location_banner_text), modifier = Modifier.weight(1f))
        Button(onClick = requestLocationPermission) { Text(text = stringResource(R.string.location_banner_button)) }
    }
}
