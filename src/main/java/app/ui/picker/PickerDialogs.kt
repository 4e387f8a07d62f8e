/*
 * Provides two reusable pickers whose state is held by the caller. showSheet shows a titled list
 * of OptionItem rows in a modal bottom sheet, marks selected rows with colour and a check icon,
 * and hides the sheet through the caller's SheetState on back press or, optionally, after a click.
 * showDropDown shows a "name: value" label that asks the caller to open a menu; the caller passes
 * that visibility back in, and each menu entry reports its item through onSelectedItem.
 */
package app.ui.picker

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.options.OptionItem
import app.ui.sheet.SheetShapes
import theme.LocalAppColors
import app.ui.theme.LocalAppDimens
import theme.LocalAppTypography
import com.dorbenor.app.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSheet(
    onItemClick: (OptionItem, Int) -> Unit,
    onDismissRequest: () -> Unit,
    items: ImmutableList<OptionItem>,
    title: String,
    state: SheetState,
    contentPadding: PaddingValues,
    hideOnItemClick: Boolean,
    isSheetVisible: Boolean = true,
    windowInsets: WindowInsets,
) {
    // SheetState.hide is a suspend call, so the back and click handlers launch it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // BackHandler needs an activity dispatcher, so it is skipped when rendering in inspection mode
    // such as previews.
    if (!LocalInspectionMode.current) {
        // The handler is enabled only while the caller marks the sheet visible and the state
        // reports it shown, so otherwise back presses pass through to outer handlers.
        BackHandler(enabled = isSheetVisible && state.isVisible) {
            scope.launch {
                state.hide()
            }
        }
    }
    // With dragHandle set to null the sheet shows no handle, and the caller's windowInsets are
    // used unchanged for the content.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
        sheetState = state,
        shape = SheetShapes.top,
        containerColor = LocalAppColors.current.surface,
        scrimColor = LocalAppColors.current.scrim,
        dragHandle = null,
        contentWindowInsets = { windowInsets },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is the first lazy item, so it scrolls with the rows; rows take indices
            // from the items list alone, so index 0 is the first option.
            item {
                Text(text = title)
            }
            itemsIndexed(items) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .defaultMinSize(minHeight = LocalAppDimens.current.listItemHeight)
                        .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                        .clickable {
                            onItemClick(item, index)
                            // onItemClick runs before the hide animation starts, so the caller
                            // sees the choice even if the sheet then closes.
                            if (hideOnItemClick) {
                                scope.launch {
                                    state.hide()
                                }
                            }
                        }
                        .background(
                            if (item.selected) LocalAppColors.current.selected
                            else LocalAppColors.current.background,
                        )
                        .padding(horizontal = LocalAppDimens.current.spacing),
                ) {
                    Text(
                        text = item.text,
                        modifier = Modifier.align(Alignment.Center),
                        style = LocalAppTypography.current.body,
                    )
                    // Selected rows get both the selected background and a check icon at the end,
                    // while the text stays centred.
                    if (item.selected) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.CenterEnd),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun <T> showDropDown(
    name: String,
    selectedValue: T,
    visible: Boolean,
    items: ImmutableList<T>,
    onDropDownVisibilityChange: (visible: Boolean) -> Unit,
    onSelectedItem: (selectedValue: T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Clicking only asks the caller to show the menu; with enabled false the label ignores clicks.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = LocalAppDimens.current.dropDownHeight)
            .clickable(enabled = enabled) { onDropDownVisibilityChange(true) }
            .padding(LocalAppDimens.current.spacing),
        contentAlignment = Alignment.Center,
    ) {
        // The value is shown through string templating, so, for example, name "Size" and value 3
        // read "Size: 3". fillMaxWidth followed by wrapContentWidth centres the text across the
        // whole width.
        Text(
            text = "$name: $selectedValue",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.label,
        )
        Image(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(LocalAppColors.current.icon),
        )
    }
    // Expansion comes only from visible, and dismissal just reports false, so the caller must
    // store and pass that flag back in.
    DropdownMenu(
        expanded = visible,
        onDismissRequest = { onDropDownVisibilityChange(false) },
        modifier = Modifier.fillMaxWidth(),
    ) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(text = item.toString()) },
                onClick = { onSelectedItem(item) },
            )
        }
    }
}
