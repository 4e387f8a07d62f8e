/*
 * Draws a padded surface button labelled with the custom soundscapes string, passing the click and
 * the enabled flag straight through to SurfaceButton.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.SurfaceButton
import com.dorbenor.app.R

/** The button under the custom sounds list that starts a new soundscape. */
@Composable
fun CreateCustomSoundButton(onClick: () -> Unit, enabled: Boolean) {
    SurfaceButton(onClick = onClick, modifier = Modifier.padding(16.dp), enabled = enabled) {
        // The label is resolved from resources on each composition, so it follows the device
        // language.
        Text(text = stringResource(R.string.alert_custom_soundscapes_button))
    }
}
