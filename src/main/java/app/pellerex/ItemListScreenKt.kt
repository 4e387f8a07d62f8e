/*
 * Draws the dream journal screen: an action bar, a search field, the item list with a scroll hint
 * laid over it, and an add button. Layout callbacks from the list and the hint write into one
 * shared two-slot array. Each write recomputes whether the hint's top has reached the list's
 * height, and that flag fades the hint out. The selection state in the holder decides the
 * back-press handling, the selected count and the delete button.
 */
package app.pellerex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import app.components.AppLazyColumn
import text.AppText
import app.effects.visibilityAlpha
import app.helpers.AppHelpers
import app.holder.ItemListState
import app.indicators.ListIndicators
import app.modifiers.alphaEffect
import app.res.StringResources
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import app.topbar.ActionBarMain2
import androidx.compose.material3.OutlinedTextField
import com.dorbenor.ui.bar.ActionBarButtons as ActionBarItems
import com.dorbenor.app.R
import j0.e_2

@Composable
internal fun ScreenContent(
    uiState: ItemListState,
    eventHandler: PelleRexActions,
    ) {
    // Back presses reach onBackClicked only while selection mode is on.
    AppHelpers.onBackPressedHandler(isEnabled = uiState.holder.isSelectionMode(), onBackClicked = eventHandler::onBackClicked)
    Column(
        modifier = e_2.j(Modifier.fillMaxSize()),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.listSpacing),
    ) { 
        ActionBarMain2(
            R.string.dream_journal,
            {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.rowSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ActionBarItems.BackButton(onClick = { eventHandler.onNavigationClicked() })
                    // The count appears only once at least one item is selected.
                    if (uiState.holder.selectedCount() > 0) {
                        AppText(text = uiState.holder.selectedCount().toString())
                    }
                }
            },
            {
                // During selection mode the delete button takes the place of the divider.
                if (uiState.holder.isSelectionMode()) {
                    ActionBarItems.DeleteButton(onClick = { eventHandler.onActionClicked() })
                } else {
                    ActionBarItems.Divider()
                }
            },
            null
        )
        
        // The label text is resolved once per composition, outside the label lambda.
        val searchFieldLabel = StringResources.get(R.string.search)
        OutlinedTextField(
            value = uiState.searchValue.value, 
            onValueChange = eventHandler::onSearchValueChanged,
            label = { AppText(text = searchFieldLabel) }, 
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.padding).fillMaxWidth()
        )
        
        val rootModifier = Modifier
            .fillMaxWidth()
            .weight(1f, true)
        
        Box(modifier = rootModifier) {
            // The flag is remembered across recompositions. It drives the hint's alpha and is also
            // handed to dreamItems.
            val hideIndicator = remember {
                mutableStateOf(false)
            }
            
            // [0] holds the list height, [1] the indicator's top inside the box
            val positions = remember {
                IntArray(2)
            }
            
            // The writer is remembered so both ForwardingCallback instances keep calling the same
            // lambda and array. For example, with a list height of 800 and a hint top of 760, 760
            // >= 800 is false and the hint stays visible. If the list shrinks to 600, the hint
            // hides. Both slots start at 0, so the hint also counts as hidden until the first
            // measurements arrive.
            val onPosition: (Int, Int) -> Unit = remember {
                { index: Int, position: Int ->
                    positions[index] = position
                    hideIndicator.value = positions[1] >= positions[0]
                }
            }
            
            AppLazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(remember { ForwardingCallback(0, onPosition) }),
                content = {
                    dreamItems(uiState, eventHandler, hideIndicator)
                }
            )
            
            ListIndicators.ScrollHint(
                Modifier
                    .alphaEffect(visibilityAlpha(visible = !hideIndicator.value))
                    .onGloballyPositioned(remember { ForwardingCallback(1, onPosition) })
                    .padding(horizontal = LocalAppDimens.current.edgePadding)
                    .padding(end = LocalAppDimens.current.indicatorEndPadding)
                    .align(Alignment.BottomCenter)
            )
            
            val fabColor = LocalAppColors.current.accent
            // The arguments are positional: onClick, modifier, shape, container color, content
            // color and elevation. contentColorFor picks the theme's matching content color for
            // the accent.
            FloatingActionButton(
                eventHandler::onAddNewClicked,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(LocalAppDimens.current.edgePadding),
                FloatingActionButtonDefaults.shape,
                fabColor,
                contentColorFor(fabColor),
                FloatingActionButtonDefaults.elevation(),
            ) {
                // The null content description gives the icon no accessibility label of its own.
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        }
    }
}
