/*
 * Builds a bottom bar from caller-supplied pieces: an outer Row places a grouped Row of actions
 * and a done IconButton, whose icon and click handler come from the caller.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A bar with the screen's [actions] at its start and the done button at its end. */
object BottomActionBar {
    @Composable
    fun Content(
        doneIcon: @Composable () -> Unit,
        onDoneClick: () -> Unit,
        modifier: Modifier,
        actions: @Composable RowScope.() -> Unit
    ) {
        // SpaceBetween only separates the two children if the modifier gives the Row extra width,
        // for example fillMaxWidth.
        Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Wrapping the actions in their own Row makes them one child, so they stay together
            // instead of being spread across the bar.
            Row(content = actions)
            IconButton(onClick = onDoneClick, content = doneIcon)
        }
    }
}
