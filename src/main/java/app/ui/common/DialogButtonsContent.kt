/*
 * Compose building blocks. The first is a row of dialog buttons that share the width equally and
 * are coloured by button type. The second is a generic horizontal pager that lays items out at a
 * fixed page width and reports clicks on them.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import app.screen.AppButton
import androidx.compose.foundation.pager.HorizontalPager as AppHorizontalPager
import app.ui.pager.PagerItem
import app.ui.pager.itemPageWidth
import com.dorbenor.ui.dialog.DialogButtonType

@Composable
fun DialogButtonsContent(
    buttons: List<Pair<DialogButtonType, CharSequence>>,
    onClick: (DialogButtonType) -> Unit,
) {
    // IntrinsicSize.Max sizes the row to the tallest intrinsic height among its buttons, and
    // shorter ones are centered vertically within it.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing / 2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        buttons.forEach { (type, label) ->
            val buttonColor = when (type.ordinal) {
                0 -> LocalAppColors.current.primary
                1 -> LocalAppColors.current.secondary
                2 -> LocalAppColors.current.tertiary
                else -> throw NoWhenBranchMatchedException()
            }
            val buttonMinSize = LocalAppDimens.current.buttonMinSize
            AppButton(
                onClick = { onClick(type) },
                containerColor = buttonColor,
                modifier = Modifier.defaultMinSize(buttonMinSize, buttonMinSize).weight(1f),
            ) {
                Text(text = label.toString())
            }
        }
    }
}

@Composable
fun <T> ItemsPager(
    items: List<T>,
    onItemClick: (T) -> Unit,
) {
    // pageCount is a lambda, so the pager reads items.size afresh rather than fixing it here.
    val pagerState = rememberPagerState(pageCount = { items.size })
    AppHorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = LocalAppDimens.current.horizontalPadding),
        pageSize = PageSize.Fixed(itemPageWidth()),
        pageSpacing = LocalAppDimens.current.pageSpacing,
    ) { page ->
        PagerItem(items[page], onItemClick)
    }
}
