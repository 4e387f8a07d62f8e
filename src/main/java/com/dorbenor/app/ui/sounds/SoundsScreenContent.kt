/*
 * Lays out the sounds search screen inside the system bar insets: a top bar with back handling, a
 * search field whose text is kept locally and also reported upward, and a lazy list filled from
 * the view state.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import search.SearchField
import theme.LocalAppDimens
import toolbar.TopBar
import viewstate.SoundsViewState

/** Screen with a top bar, a search field and the list of results below it. */
@Composable
fun SoundsScreenContent(
    onBack: () -> Unit,
    onQueryChange: (Any?) -> Unit,
    state: SoundsViewState,
    onItemClick: (Any?) -> Unit,
    onItemLongClick: (Any?) -> Unit,
) {
    Column(
        modifier = Modifier.systemBarsPadding(),
    ) {
        // The title is passed as a raw resource id, followed by the back callback.
        TopBar(2131952411, onBack)
        // Starts empty on each new composition; plain remember keeps it across recompositions but
        // not across configuration changes.
        var query by remember { mutableStateOf("") }
        // Each edit first updates the local text, then forwards the same string to onQueryChange.
        SearchField(
            value = query,
            onValueChange = {
                query = it
                onQueryChange(it)
            },
            placeholder = stringResource(2131953180),
            modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.paddingMedium),
        )
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
        ) {
            // The rows and their click and long-click handlers come from soundListItems, using the
            // current state.
            soundListItems(state, onItemClick, onItemLongClick)
        }
    }
}
