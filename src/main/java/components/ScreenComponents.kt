package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import widgets.TintedIcon as Icon

/*
 * Small parts of the track screen: section headers, icons, the pager's dots, the premium lock and
 * the insets of the screen's edges.
 */

/** An icon in [tint]. */
@Composable
fun TintedIcon(painter: Painter, tint: Color, modifier: Modifier = Modifier) =
    Icon(painter, modifier, tint, null)

/** A section's icon and title. */
@Composable
fun SectionHeader(iconRes: Int, titleRes: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TintedIcon(painterResource(iconRes), Color.White)
        Text(stringResource(titleRes))
    }
}

/** One dot per page; the current page's dot is white. */
@Composable
fun PagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) Color.White else Color.Gray
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}

/** Covers locked content: its [title], [message] and an upgrade button that calls [onUpgradeClick]. */
@Composable
fun LockedOverlay(onUpgradeClick: () -> Unit, title: String, message: String, modifier: Modifier = Modifier) {
    Column(
        modifier.background(Color.Black.copy(alpha = 0.6f)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, color = Color.White)
        Text(message, color = Color.LightGray)
        Button(onClick = onUpgradeClick) { Text("Upgrade") }
    }
}

/** Keeps content above the navigation bar. */
fun Modifier.bottomInsetsPadding(): Modifier = navigationBarsPadding()

/** A sheet's content keeps above the navigation bar too. */
fun Modifier.sheetInsetsPadding(): Modifier = navigationBarsPadding()
