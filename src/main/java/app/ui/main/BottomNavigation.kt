/*
 * Draws the main screen's bottom bar in Compose: a navigation bar with one item per
 * MainBottomTabItem entry, and a round sleep button with its caption stacked over it. Selection is
 * not held here. The caller passes selectedRoute and receives tab clicks through onTabClick, so
 * the highlight moves only when the caller updates that value. onLayersPlace reports where the
 * whole bar is placed, and the sleep footer measures its caption to keep its button at a fixed
 * height above the bottom.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.AppGradients
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import com.dorbenor.app.R
import com.dorbenor.app.main.MainBottomTabItem

/**
 * Bottom navigation for the main screens.
 */

private val bottomBarHeight = 64.dp
private val sleepButtonSize = 42.dp
private val tabIconSize = 28.dp
/**
 * Top-level values are read once when the file is initialized, not on each recomposition.
 */
private val activeTabColor = AppColors.palette.accent
private val indicatorStrokeWidth = 1.dp
private val tabShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

@Composable
fun BottomBar(
    selectedRoute: MainBottomTabItem?,
    onTabClick: (MainBottomTabItem) -> Unit,
    onSleepButtonClick: () -> Unit,
    onLayersPlace: (LayoutCoordinates) -> Unit,
) {
    ThemeUtils.AppTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onPlaced(onLayersPlace),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Clipping to tabShape rounds the bar's top corners by 24dp and leaves the bottom
            // corners square.
            NavigationBar(modifier = Modifier.clip(tabShape)) {
                // Entries appear in declaration order. Selection compares by equality, so a null
                // selectedRoute leaves every tab unselected.
                MainBottomTabItem.entries.forEach { item ->
                    BottomTabItem(
                        item = item,
                        selected = item == selectedRoute,
                        onTabClick = onTabClick,
                    )
                }
            }

            // Placed after the bar in the Box, so it is drawn on top of the bar where the two
            // overlap, with both aligned to the bottom center.
            SleepFooter(onSleepClick = onSleepButtonClick)
        }
    }
}

@Composable
private fun RowScope.BottomTabItem(
    item: MainBottomTabItem,
    selected: Boolean,
    onTabClick: (MainBottomTabItem) -> Unit,
) {
    TabButton(
        label = stringResource(item.titleRes),
        iconRes = item.iconRes,
        selected = selected,
        onClick = { onTabClick(item) },
    )
}

@Composable
private fun RowScope.TabButton(
    label: String,
    iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = label,
                modifier = Modifier.size(tabIconSize),
            )
        },
        label = { Text(label) },
    )
}

@Composable
private fun SleepFooter(
    onSleepClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Measured height of the label in px, so the button sits at the bar's height
    val labelHeight = remember { mutableIntStateOf(0) }
    // Reading intValue here makes the footer recompose when the caption's measured height changes.
    val labelHeightDp = with(LocalDensity.current) { labelHeight.intValue.toDp() }

    // The bottom padding puts the caption's top, and so the button's bottom, bottomBarHeight above
    // the Box's bottom. For example, a 20dp caption gives 44dp of padding, the caption fills 44 to
    // 64dp, and the button starts at 64dp. On the first frame the height is still 0, giving 64dp
    // of padding, so the button sits higher by the caption's height until the caption is measured.
    Column(
        modifier = modifier
            .padding(bottom = bottomBarHeight - labelHeightDp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconButton(
            onClick = onSleepClick,
            modifier = Modifier
                .size(bottomBarHeight)
                .background(Brush.verticalGradient(AppGradients.sleepButton), CircleShape)
                .border(indicatorStrokeWidth, activeTabColor, CircleShape),
            shape = CircleShape,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_sleep),
                contentDescription = null,
                modifier = Modifier.size(sleepButtonSize),
            )
        }

        // onSizeChanged comes before padding in the chain, so the measured height includes the
        // spacingSmall top padding, and the offset above accounts for it.
        Text(
            text = stringResource(2131953313),
            modifier = Modifier
                .onSizeChanged { labelHeight.intValue = it.height }
                .padding(top = AppDimens.spacingSmall),
            style = TextStyles.label,
        )
    }


}
