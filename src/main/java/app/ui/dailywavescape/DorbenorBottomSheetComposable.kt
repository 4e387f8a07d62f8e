package app.ui.dailywavescape

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dorbenor.app.R

/** The parts of the app's bottom sheets that app.recording2's dorbenorModalBottomSheetContent composes. */
object DorbenorBottomSheetComposable {

    /** A sheet's top line: its title, and a close button that dismisses the sheet. */
    @Composable
    fun Header(titleContent: @Composable () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { titleContent() }
            IconButton(onClick = onDismiss) { Icon(painterResource(R.drawable.ic_close), null) }
        }
    }
}
