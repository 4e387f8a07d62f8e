package app.sleep.soundcheck

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.ui.dailywavescape.BelmeniaActionLambda
import com.dorbenor.app.R
import com.dorbenor.app.model.ToneSettingsItem

/** The tone settings screen that ToneSettingsContent draws. */
object ToneSettingsScreens {
    /**
     * The tone chosen in the sound check (none while it is unfinished), a button that redoes the
     * check (BelmeniaActionLambda kind 23, the view model's restart) and opens the sound check, and
     * a button that saves and closes the screen through callbacks.
     */
    @JvmStatic
    @Composable
    fun ToneSettingsContent(state: ToneSettingsStateBase, callbacks: ToneSettingsCallbacks) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.tone_settings_title), style = MaterialTheme.typography.headlineSmall)
            if (state is ToneSettingsViewModel) {
                val tone = state.toneState.value as ToneSettingsItem
                Text(stringResource(R.string.tone_settings_current, tone.frequency))
            } else {
                Text(stringResource(R.string.tone_settings_none))
            }
            val view = LocalView.current
            Button(onClick = {
                BelmeniaActionLambda(callbacks, 23).invoke()
                view.findNavController().navigate(R.id.tone_onboarding)
            }) { Text(stringResource(if (state is ToneSettingsViewModel) R.string.sound_check_test_again else R.string.sound_check_start)) }
            Button(onClick = callbacks::dismiss) { Text(stringResource(R.string.tone_settings_done)) }
        }
    }

    /** Tells that pets may hear the tone; the button calls [onDismiss]. */
    @JvmStatic
    @Composable
    fun DogNoticeOverlay(onDismiss: () -> Unit) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.sound_check_pets))
            Button(onClick = onDismiss) { Text(stringResource(R.string.tone_settings_done)) }
        }
    }
}
