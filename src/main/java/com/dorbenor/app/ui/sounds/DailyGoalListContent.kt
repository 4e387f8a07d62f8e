package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.dailygoal.DailyGoalListUiState
import app.dailygoal.DailyGoalUiItem
import app.goals.GoalItem
import app.ralvonex.RalvoNexType
import app.theme3.LocalAppDimens
import com.dorbenor.app.R

/**
 * The daily goal list under the name that the goals screen (app/goals/GoalsScreenKt.kt, SegmentsContent)
 * calls: a back button and one goal row per item, with a divider between rows and none after the last.
 * [onViewSleepChart] is taken as the callers pass it; no row offers a chart.
 */
@Composable
fun SoundsScreenContent(
    state: DailyGoalListUiState,
    onBackButtonClick: () -> Unit,
    onItemClick: (DailyGoalUiItem) -> Unit,
    onViewSleepChart: (RalvoNexType) -> Unit,
    onCheckboxClick: (DailyGoalUiItem) -> Unit,
) {
    Column(modifier = Modifier.systemBarsPadding()) {
        IconButton(onClick = onBackButtonClick) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back_black_24), contentDescription = null)
        }
        LazyColumn {
            items(state.items.size) { index ->
                val item = state.items[index]
                GoalItem(item, { onItemClick(item) }, { onCheckboxClick(item) })
                if (index < state.items.lastIndex) {
                    HorizontalDivider(Modifier.padding(start = LocalAppDimens.current.dividerInset))
                }
            }
        }
    }
}
