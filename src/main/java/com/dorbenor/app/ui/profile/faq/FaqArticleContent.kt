/*
 * Shows the FAQ view model's current item under a back bar titled with the item's string resource.
 * The answer sits in its own column below the bar. String resource content is shown as text, URL
 * content shows the address itself as text, and any other content type shows nothing.
 */
package com.dorbenor.app.ui.profile.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callback.ContentString
import app.callback.ContentUrlAction
import app.callback.FaqViewModel
import app.settings3.BackNavigationTopBar
import theme.LocalColors

/** One FAQ entry: its title and its answer (the text, or the page's address). */
@Composable
fun FaqArticleContent(
    viewModel: FaqViewModel,
    onBack: () -> Unit,
) {
    val item = viewModel.faqItemHolder.currentItem
    // The background is drawn before systemBarsPadding, so it fills behind the system bars while
    // the bar and the answer stay clear of them.
    Column(Modifier.fillMaxSize().background(LocalColors.current.background).systemBarsPadding()) {
        BackNavigationTopBar(stringResource(item.title), onBack, null)
        // Only this inner column scrolls, so the top bar stays fixed.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            when (val content = item.content) {
                is ContentString -> Text(stringResource(content.stringRes), color = LocalColors.current.textPrimary, style = MaterialTheme.typography.bodyLarge)
                is ContentUrlAction -> Text(content.url, color = LocalColors.current.textPrimary, style = MaterialTheme.typography.bodyLarge)
                else -> Unit
            }
        }
    }
}
