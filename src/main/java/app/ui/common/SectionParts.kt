/*
 * Provides section layout pieces: ConstraintContainer puts a padded title above the caller's
 * content on the section background, SectionDivider draws a one-pixel line, and DividerDefault
 * wraps that line in a tappable strip. Colours, sizes and text styles are read from composition
 * locals where each is called.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.LocalAppDimens
import theme.LocalAppColors
import theme.LocalTextStyles

/** A titled block: the title over the content, on the section background. */
@Composable
fun ConstraintContainer(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, so any padding it adds sits outside the background.
    Column(modifier.fillMaxWidth().background(LocalAppColors.current.sectionBackground)) {
        Text(
            text = title,
            modifier = Modifier.padding(LocalAppDimens.current.spacingSmall),
            style = LocalTextStyles.current.sectionTitle
        )
        // The content goes right under the title and gets no padding here.
        content()
    }
}

/** A one-pixel line across the width. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // The height in dp is 1 over the density, which is one physical pixel; density 2.75 gives
    // about 0.36 dp.
    Spacer(
        modifier
            .fillMaxWidth()
            .height(Dp(1f / LocalDensity.current.density))
            .background(LocalAppColors.current.textSecondary)
    )
}

object DividerDefault {
    /** A divider with a tap area around it; the tap goes to onClick. */
    @Composable
    fun Content(onClick: () -> Unit) {
        // Padding comes after clickable, so the 16 dp above and below is part of the tap area.
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 16.dp)
        ) {
            SectionDivider()
        }
    }
}
