/*
 * Shows a title above an upgrade button, meant to be drawn over locked premium content.
 */
package premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Drawn over locked content: the [title] and a button that starts the upgrade. */
@Composable
fun PremiumLockOverlay(onUpgradeClicked: () -> Unit, buttonText: String, modifier: Modifier, title: String) {
    // The title and button sit 12 dp apart, and the pair is centred both ways within whatever
    // bounds the caller's modifier gives.
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title)
        // Clicks go straight to onUpgradeClicked; the overlay holds no state of its own.
        Button(onClick = onUpgradeClicked) { Text(buttonText) }
    }
}
