package app.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.insights.ArticleFetchLambda
import app.insights.InsightArticleViewModel
import app.insights.InsightsArticleState
import app.insights.InsightsClose
import app.logview.InsightArticle
import app.settings3.BackNavigationTopBar
import kotlinx.coroutines.launch
import theme.LocalColors
import theme.LocalTypography

/** The insights article screen that InsightsArticleContent draws. */
object BundleArgs {

    /**
     * The top bar with the article's title, its close and share buttons, and the article's paragraphs once the
     * view model has loaded it into [state]. Close posts InsightsClose on retryQueue, which the fragment's
     * observer (EventDispatchObserver kind 17) turns into leaving the screen; share fetches the article again to
     * share its title and link (ArticleFetchLambda kind 1).
     */
    @JvmStatic
    @Composable
    fun renderArticle(state: InsightsArticleState, viewModel: InsightArticleViewModel) {
        val article = state.titleState.value as InsightArticle?
        Column(modifier = Modifier.fillMaxSize().background(LocalColors.current.background)) {
            renderHeader(state, viewModel)
            if (article != null) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    for (paragraph in article.content) {
                        Text(
                            text = paragraph,
                            style = LocalTypography.current.body.copy(color = LocalColors.current.textPrimary),
                        )
                    }
                }
            }
        }
    }

    /** The article's top bar: its title, the close button and the share button. */
    @JvmStatic
    @Composable
    fun renderHeader(state: InsightsArticleState, viewModel: InsightArticleViewModel) {
        val article = state.titleState.value as InsightArticle?
        BackNavigationTopBar(article?.title ?: "", { viewModel.retryQueue.setValue(InsightsClose) }) {
            IconButton(onClick = { viewModel.viewModelScope.launch { ArticleFetchLambda(1, viewModel).invoke() } }) {
                Icon(imageVector = Icons.Filled.Share, contentDescription = null, tint = LocalColors.current.icon)
            }
        }
    }
}
