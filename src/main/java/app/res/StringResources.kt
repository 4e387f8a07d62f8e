package app.res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.state.SessionListState
import sessionlog.ItemTypePredicate
import sessionlog.LogListViewModel
import sessionlog.SleepDateItem
import sessionlog.SleepItemClickAction
import sessionlog.SleepSessionItem
import theme.LocalColors

object StringResources {
    /** The string [id] in the current locale. */
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)

    /**
     * The session list (TrackListViewFragment): a date header per month with its nights, and a
     * card per session with its date and time in bed. Reaching the last row asks the view model
     * for the page of sessions before the oldest one shown. Its texts read light on the dark page.
     */
    @JvmStatic
    @Composable
    fun TrackListScreen(state: SessionListState, listViewModel: ViewModel) {
        val viewModel = listViewModel as LogListViewModel
        val listState = rememberLazyListState()
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { LazyColumn(Modifier.fillMaxSize(), state = listState) {
            items(state.items.size, contentType = { ItemTypePredicate(state, 1).invoke(it) }) { index ->
                when (val item = state.items[index]) {
                    is SleepDateItem -> Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 4.dp)) {
                        Text(item.date.toString(), style = MaterialTheme.typography.titleMedium)
                        Text(item.days, style = MaterialTheme.typography.bodySmall)
                    }
                    // A tap opens the night (or toggles it while selecting), a long press starts selecting.
                    is SleepSessionItem -> Row(
                        Modifier.fillMaxWidth().alpha(item.alpha)
                            .combinedClickable(onLongClick = SleepItemClickAction(item, viewModel, 0), onClick = SleepItemClickAction(item, viewModel, 1))
                            .padding(16.dp, 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(item.date.toString())
                        Text(item.timeInBed)
                    }
                }
            }
        } }
        val lastVisible by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index } }
        LaunchedEffect(lastVisible, state.items.size) {
            val last = state.items.lastOrNull()
            if (last != null && lastVisible == state.items.size - 1) {
                viewModel.requestChannel.send(viewModel.nextRefDate to last.spanCount)
            }
        }
    }
}
