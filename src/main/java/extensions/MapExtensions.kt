/*
 * Shows a number as a titleMedium text header, with a tap handler added to the modifier the caller
 * passes.
 */
package extensions

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object MapExtensions {
    /** A header that shows [number] and runs [onClick] when tapped. */
    @JvmStatic
    @Composable
    fun renderHeader(number: Int, onClick: () -> Unit, modifier: Modifier) {
        Text(number.toString(), modifier.clickable(onClick = onClick), style = MaterialTheme.typography.titleMedium)
    }
}
