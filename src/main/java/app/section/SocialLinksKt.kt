/*
 * Holds the composables of the follow-us sheet. FollowUsScreen fills BasicScreenLayout's image,
 * top bar, content and bottom slots. Both button slots are routed to one EventHandler, so every
 * tap reaches the same handler. BulletPoint draws one bulleted line of text.
 */
package app.section

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R

import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import app.ui.screens.BasicScreenLayout

/** A single "•"-prefixed line of text. */
@Composable
fun BulletPoint(@StringRes textRes: Int, modifier: Modifier = Modifier) {
    // Both texts are centered vertically. A string that wraps onto several lines therefore gets
    // its bullet beside the middle of the block, not beside the first line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "\u2022", style = LocalTextStyles.current.bodyMedium)
        Text(text = stringResource(textRes), style = LocalTextStyles.current.bodyMedium)
    }
}

@Composable
fun FollowUsScreen(eventHandler: EventHandler) {
    // The interop connection passes nested scroll to the hosting View hierarchy. Because
    // scrollable is false, the layout does not scroll its content itself.
    BasicScreenLayout(
        image = painterResource(R.drawable.im_social),
        bottomContent = { ScreenLayoutContent(eventHandler, 0).Content(this) },
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        scrollable = false,
        topBar = { ScreenLayoutContent(eventHandler, 1).Content(this) },
        content = { FollowUsDescription() }
    )
}
