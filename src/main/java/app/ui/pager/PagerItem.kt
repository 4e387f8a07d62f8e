package app.ui.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.LocalAppDimens

/** The width of one page of an items pager: the screen's width less the pager's padding on each side. */
@Composable
fun itemPageWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp - LocalAppDimens.current.horizontalPadding * 2

/** One page of an items pager: the item's text, which hands the item to [onItemClick] when tapped. */
@Composable
fun <T> PagerItem(item: T, onItemClick: (T) -> Unit) {
    Text(text = item.toString(), modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) })
}
