package app.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.main.screen.MainNavigation
import com.dorbenor.ui.bar.BottomNavigationLayers
import com.dorbenor.ui.bar.bottomNavigationBar
import kotlinx.collections.immutable.toPersistentList
import navigation.NavItem
import theme.LocalAppColors

/**
 * The main bottom bar of MainNavigation's items, the tab of [selectedId] selected; shown only while
 * [visible]. Each placement reports the bar's height to [onLayersChanged].
 */
@Composable
fun TabBar(
    selectedId: Int,
    onItemSelected: (NavItem) -> Unit,
    visible: Boolean,
    onLayersChanged: (BottomNavigationLayers) -> Unit,
) {
    if (!visible) return
    val items = remember { MainNavigation.items.toPersistentList() }
    bottomNavigationBar(
        onClick = { item, _ -> onItemSelected(item) },
        containerColor = LocalAppColors.current.background,
        items = items,
        selectedIndex = items.indexOfFirst { it.id == selectedId },
        modifier = Modifier.onGloballyPositioned {
            onLayersChanged(BottomNavigationLayers(it.size.height, it.size.height))
        },
        enabled = true,
        onWidthChanged = {},
    )
}
