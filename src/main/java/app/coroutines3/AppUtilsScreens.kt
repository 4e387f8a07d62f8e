/*
 * Builds a screen filling the available space: a column with LayoutHelpers insets holding a top
 * bar and then a lazy list below it. The list's items come from DiscoverListContent kind 22, built
 * from the same uiState and eventHandler. That lambda is cast to a LazyListScope extension so
 * LazyColumn can take it as content.
 */
package app.coroutines3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.discover.DiscoverState
import app.discover.BarState as EventHandler
import app.lambda.DispatchLambda as DiscoverListContent
import app.layout.LayoutHelpers
import app.theme.LocalDimensions
import app.settings3.BackNavigationTopBar as AppTopBar

/**
 * Members of AppUtils's companion that wait on classes not built yet, moved here unchanged so that
 * AppUtils itself builds; their callers call them here.
 */
object AppUtilsScreens {

        @Composable
        @JvmStatic
        fun TopBarContent(uiState: DiscoverState, eventHandler: EventHandler) {
            Column(modifier = LayoutHelpers.applyInsets(Modifier.fillMaxSize())) {
                // A back press calls eventHandler.onBackButtonClicked. The third argument is
                // passed as null.
                AppTopBar(stringResource(2131952094), eventHandler::onBackButtonClicked, null)
                // The same padding goes on all four sides, so 16 dp gives 16 dp at start, top, end
                // and bottom. Items are separated by itemSpacing.
                val contentPadding = LocalDimensions.current.contentPadding
                LazyColumn(
                    contentPadding = PaddingValues(contentPadding, contentPadding, contentPadding, contentPadding),
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
                    content = DiscoverListContent(22, uiState, eventHandler) as LazyListScope.() -> Unit
                )
            }
        }
}
