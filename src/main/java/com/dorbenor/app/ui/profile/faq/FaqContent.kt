package com.dorbenor.app.ui.profile.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import app.callback.ContentUrlAction
import app.callback.FaqViewModelImpl
import app.settings3.ClickableItem
import app.settings3.SettingsListItem
import app.settings3.SettingsScreen
import com.dorbenor.app.R

/**
 * The FAQ list: the view model's settings group, one row an entry. An entry whose content is a
 * page opens it; any other opens its article through [onClickEntry]. A given [displayEntry] is
 * opened at once.
 */
@Composable
fun FaqContent(
    viewModel: FaqViewModelImpl,
    onBack: () -> Unit,
    displayEntry: FaqItem?,
    onClickEntry: (FaqItem) -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    LaunchedEffect(displayEntry) { displayEntry?.let(onClickEntry) }
    @Suppress("UNCHECKED_CAST")
    SettingsScreen(
        title = stringResource(R.string.faq_title),
        items = viewModel.state.cues as List<SettingsListItem>,
        onSettingsItemAction = { row ->
            val item = (row as ClickableItem).data as FaqItem
            when (val content = item.content) {
                is ContentUrlAction -> uriHandler.openUri(content.url)
                else -> onClickEntry(item)
            }
        },
        onBackButtonClick = onBack,
    )
}
