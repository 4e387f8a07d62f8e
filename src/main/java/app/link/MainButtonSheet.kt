/*
 * Draws a sheet whose scrolling body sits over a backdrop gradient, with a close button laid over
 * its top area. The body comes from the caller's content and the bottom buttons from
 * SheetLayoutLambda, both placed by BasicScreenLayout; the close button is drawn after that
 * layout, so it sits above it.
 */
package app.link

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R
import app.ui.screens.BasicScreenLayout
import theme.LocalColors
import app.theme.LocalDimens
import app.ui.insets.screenInsetsPadding

/**
 * An empty composable passed as the layout's first slot, so that slot draws nothing.
 */
internal val previewContent = @Composable {
}

// The close button's icon: the shared close placeholder.
internal val defaultContent = @Composable {
    Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.navigation_close))
}

@Composable
fun MainButtonSheet(
    onMainButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDismissClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Its texts and the close icon read light on the dark backdrop.
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Box(modifier = modifier) {
        // The video backdrop colour fades into the last stop of the theme gradient.
        val videoBackgroundColor = Color(0xFF24366A)
        // The backdrop colour holds solid over the top 65% of the height, then blends into the
        // colour of the theme gradient's last stop over the final 35%.
        val backgroundGradient = Brush.verticalGradient(
            0f to videoBackgroundColor,
            0.65f to videoBackgroundColor,
            1f to LocalColors.current.backgroundGradient.last().second,
        )
        // onDismissClick becomes the second button's action, so passing null hides that button;
        // the interop connection lets the body take part in nested scrolling inside a view-based
        // host.
        BasicScreenLayout(
            previewContent,
            { SheetLayoutLambda(0, onMainButtonClick, onDismissClick).screenLayout(this) },
            Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .background(backgroundGradient)
                .screenInsetsPadding(),
            content = content,
        )
        // Padded by the screen margin so the button keeps clear of the screen edges.
        Box(modifier = Modifier.padding(LocalDimens.current.screenPadding).align(Alignment.TopStart)) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(LocalDimens.current.closeButtonSize).align(Alignment.TopEnd),
                content = defaultContent,
            )
        }
    } }
}
