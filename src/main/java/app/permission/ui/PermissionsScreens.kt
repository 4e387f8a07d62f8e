/*
 * Draws the permissions sheet from the holder's first value, read as a list of PermissionItem: a
 * heading, then one column per item with its title, summary and a state label colored by state.
 * Rows not in the Enabled state are clickable and hand the tap to the FeatureAlertEvent through a
 * PermissionRequestAction built with the handler, the item and 0; Enabled rows ignore taps. Texts
 * default to the theme's primary text color through LocalContentColor.
 */
@file:JvmName("PermissionsScreens")

package app.permission.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.AppDataHolder
import com.dorbenor.app.R
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState
import theme.LocalColors

/**
 * The rows that tracking needs (microphone, background use, notifications): each with its title,
 * what it is for and whether it lets tracking work; a row that doesn't is tapped to fix it. Its texts read light on
 * the sheet's dark fill.
 */
@Composable
fun PermissionsScreen(permissionItems: AppDataHolder, handler: FeatureAlertEvent) = CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
    // The cast is unchecked because of erasure: a list holding other elements fails only when an
    // item is read in the loop below.
    @Suppress("UNCHECKED_CAST")
    val items = permissionItems.first as List<PermissionItem>
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.permissions_title), style = MaterialTheme.typography.titleLarge)
        // An empty list leaves only the heading.
        items.forEach { item ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = item.state != TrackingPermissionState.Enabled, onClick = PermissionRequestAction(handler, item, 0)::invoke)
                    .padding(vertical = 8.dp)
            ) {
                Text(stringResource(item.titleRes), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(item.summaryRes), style = MaterialTheme.typography.bodyMedium)
                // Both whens below have no else, so each must cover every TrackingPermissionState;
                // a new state needs a label and a color here.
                Text(
                    stringResource(
                        when (item.state) {
                            TrackingPermissionState.Enabled -> R.string.permissions_state_enabled
                            TrackingPermissionState.SubOptimal -> R.string.permissions_state_suboptimal
                            TrackingPermissionState.Disabled -> R.string.permissions_state_disabled
                        }
                    ),
                    style = MaterialTheme.typography.labelLarge,
                    color = when (item.state) {
                        // Fixed colors, not from the theme, so they stay the same in any theme;
                        // they override LocalContentColor for this label only.
                        TrackingPermissionState.Enabled -> Color(0xFF81C784)
                        TrackingPermissionState.SubOptimal -> Color(0xFFFFB74D)
                        TrackingPermissionState.Disabled -> Color(0xFFE57373)
                    },
                )
            }
        }
    }
}
