package app.insights2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.insights.InsightsClose
import app.main.screen.MutableSettingsState
import app.settings3.BackNavigationTopBar
import com.dorbenor.app.R
import insights.ui.InsightsCardItem
import theme.LocalColors
import theme.LocalTypography

/**
 * The insights list that MutableSettingsState.renderSelection draws: the category options of [state]'s
 * secondary list as chips, then one card per item of its primary list. A chip's tap selects its category
 * ("All" selects none); a card's tap posts the article's destination on the view model's events, which the
 * fragment's observer (EventDispatchObserver kind 19) turns into opening the article; the back arrow posts
 * InsightsClose there, which leaves the screen.
 */
@Composable
fun InsightsListScreen(state: MutableSettingsState, viewModel: InsightsViewModel) {
    val items = state.primary.value as List<InsightsCardItem>
    val options = state.secondary.value as List<SelectionOption>
    Column(modifier = Modifier.fillMaxSize().background(LocalColors.current.background)) {
        InsightsListHeader(state, viewModel)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(options) { option ->
                FilterChip(
                    selected = option.isSelected,
                    onClick = { viewModel._uiState.value = (option as? CategoryOption)?.category },
                    label = { Text(option.getLabel().asString()) },
                )
            }
        }
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items) { item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(LocalColors.current.cardBackground)
                        .clickable { viewModel.events.setValue(ArticleDestination(item.article.analyticsTag)) }
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = CategoryOption(false, item.article.category).getLabel().asString(),
                        style = LocalTypography.current.bodySmall.copy(color = LocalColors.current.textSecondary),
                    )
                    Text(
                        text = item.article.title,
                        style = LocalTypography.current.cardTitle.copy(color = LocalColors.current.textPrimary),
                    )
                }
            }
        }
    }
}

/** The insights list's top bar (MutableSettingsState.renderSelectionAlt): the title and the back arrow. */
@Composable
fun InsightsListHeader(state: MutableSettingsState, viewModel: InsightsViewModel) {
    BackNavigationTopBar(stringResource(R.string.me_insights_title), { viewModel.events.setValue(InsightsClose) }, null)
}
