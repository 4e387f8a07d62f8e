package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R

/**
 * The "unable to connect to the Play Store" dialog of the upgrade screens; its button and a tap outside
 * both go to [onDismiss]. [availablePacks], when given, is not shown.
 */
@Composable
fun PlayStoreUnavailableDialog(
    onDismiss: () -> Unit, @Suppress("UNUSED_PARAMETER") availablePacks: Any?, modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(stringResource(R.string.play_store_unavailable_title)) },
        text = { Text(stringResource(R.string.play_store_unavailable_message)) },
    )
}
