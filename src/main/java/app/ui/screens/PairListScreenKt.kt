/*
 * Draws a screen with a tab row and a scrollable list of text pairs. On the first tab it also
 * shows a reload button, a loading spinner and a last-updated line. All displayed values come from
 * the observable fields of uiState. The reload click goes to eventHandler, and each item gets a
 * click handler built from uiState and its index. Because selectedTab and expandedIndex are read
 * during composition, a change to either redraws the tab indicator, the visible controls and the
 * line limits.
 */
@file:JvmName("PairListScreenKt")

package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.screen.ShadowButton
import app.theme3.ThemeUtils
import app.ui.modifier.screenStyle
import app.coroutines3.AppUtils
import androidx.compose.foundation.clickable
import q1.b_2

/**
 * Declared at top level, so the reload button receives the same content instance on every
 * recomposition.
 */
val contentLambda = b_2(-1003925544, SceneLambda(0), false)

@Composable
fun PairListScreen(uiState: SettingsUiState, eventHandler: RemoteConfigContract) {
    // The first tab shows its own pairs, every other tab shares the second list
    val pairs = if (uiState.selectedTab.intValue == 0) uiState.firstTabPairs.value else uiState.secondTabPairs.value
    Column(modifier = Modifier.fillMaxSize(1.0f).systemBarsPadding().screenStyle()) {
        // The indicator follows selectedTab. The tabs are produced by TabsLambda, which receives
        // uiState and eventHandler.
        TabRow(
            selectedTabIndex = uiState.selectedTab.intValue,
            modifier = Modifier.fillMaxWidth(1.0f),
            tabs = { TabsLambda(0, uiState, eventHandler).invoke(currentComposer, 0) }
        )

        // The reload row and the timestamp exist only on tab 0, so switching to another tab
        // removes them from the layout.
        if (uiState.selectedTab.intValue == 0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(ThemeUtils.dimens.current.rowSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShadowButton(
                    onClick = { eventHandler.onReloadClicked() },
                    shadowColor = ThemeUtils.colorTheme.current.accent,
                    modifier = Modifier,
                    content = { contentLambda.invoke(this, currentComposer, 0) },
                )

                // The spinner is added beside the button only while isLoading is true.
                if (uiState.isLoading) {
                    CircularProgressIndicator()
                }
            }

            Text(text = uiState.lastUpdated)
        }

        // Only this inner column scrolls, so the tab row and the reload controls above it stay in
        // place while the pairs move.
        Column(modifier = Modifier.verticalScroll(rememberScrollState(), true).screenStyle()) {
            pairs.forEachIndexed { index, pair ->
                val first = pair.first
                val second = pair.second
                // Keyed on uiState and index, so a handler is rebuilt only when one of them
                // changes. Item 3 keeps the same handler across recompositions that leave both
                // unchanged.
                val onItemClick = remember(uiState, index) { ItemClickLambda(uiState, index, 0) }
                Column(
                    modifier = Modifier.fillMaxWidth(1.0f)
                        .clickable(onClick = onItemClick)
                        .padding(
                            horizontal = ThemeUtils.dimens.current.itemHorizontalPadding,
                            vertical = ThemeUtils.dimens.current.itemVerticalPadding
                        )
                ) {
                    Text(
                        text = first,
                        style = ThemeUtils.textStyles.current.titleStyle,
                        color = ThemeUtils.colorTheme.current.titleColor
                    )

                    // Only the expanded item shows its whole text
                    val maxLines = if (index == uiState.expandedIndex.intValue) Int.MAX_VALUE else 2
                    // With expandedIndex 1, item 1 gets Int.MAX_VALUE lines. Items 0 and 2 stop at
                    // two lines and end in an ellipsis.
                    Text(
                        text = second,
                        style = ThemeUtils.textStyles.current.bodyStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )
                }
                if (!AppUtils.isLastIndex(index, pairs)) {

                    HorizontalDivider()

                }
            }
        }
    }
}
