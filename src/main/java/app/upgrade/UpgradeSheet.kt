package app.upgrade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.UpgradeButton

/** A bottom sheet that offers the upgrade: its button subscribes, swiping it away dismisses. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradeSheet(onDismiss: () -> Unit, onSubscribe: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        UpgradeButton(onClick = onSubscribe, text = "Upgrade", modifier = Modifier.padding(16.dp))
    }
}
