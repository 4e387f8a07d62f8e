/*
 * Renders parts of the sounds screen from one content class, where index picks the part. Index 0
 * fills the screen scaffold with a top bar title and a lazy list. Index 1 draws a centred header
 * with a control group and category tabs. Any other index draws the duration and timer rows inside
 * that group. The header builds a second instance with index 2 and invokes it in the group's
 * receiver scope, so the same uiState and listener reach every level.
 */
package app.tortavio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SoundsComposables
import content.ScopedContent
import format.getMinutesMid
import list.SleepAidsListContent
import scaffold.ScreenScaffoldScope
import theme.Dimens
import theme.LocalDimens
import theme.LocalTypography
import kotlin.math.ceil
import kotlin.time.DurationUnit

/**
 * The expected type of the scope argument depends on index, and a scope of the wrong type fails
 * the cast with a ClassCastException.
 */
class LorsaZoScreenLambda(
    val actions: LorsaZoListener,
    val uiState: SoundsUiState,
    val index: Int,
) : ScopedContent {

    /**
     * Takes the arguments in the opposite order and sets index to 0, which selects the scaffold
     * content.
     */
    constructor(uiState: SoundsUiState, actions: LorsaZoListener) : this(actions, uiState, 0)

    @Composable
    override fun invoke(scope: Any?) {
        when (index) {
            // Screen scaffold content.
            0 -> {
                val scaffoldScope = scope as ScreenScaffoldScope
                SoundsComposables.TopBarTitle(scaffoldScope, 2131953325)
                val state = uiState
                // The bottom padding comes from the player and banner visibility flags so the end
                // of the list stays clear of them, and the items come from SleepAidsListContent
                // built over the same state and listener.
                LazyColumn(
                    modifier = scaffoldScope.contentModifier(Modifier.fillMaxSize()),
                    contentPadding = PaddingValues(
                        start = LocalDimens.current.horizontalPadding,
                        end = LocalDimens.current.horizontalPadding,
                        bottom = SoundsComposables.bottomPadding(state.playerVisible.value, state.bannerVisible.value),
                    ),
                    content = SleepAidsListContent(state, actions),
                )
            }
            // Header item of the list.
            1 -> {
                val spacing = Dimens.spacing
                val state = uiState
                Column(
                    modifier = Modifier.fillMaxSize().padding(bottom = spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(2131953097),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.sectionTitle,
                    )
                    // Passes the control group's receiver as scope, and the index 2 branch casts
                    // it to ColumnScope.
                    SoundsComposables.ControlGroup { LorsaZoScreenLambda(actions, state, 2).invoke(this) }
                    SoundsComposables.GroupSpacer()
                    SoundsComposables.CategoryTabs(
                        actions::onCategoryClick,
                        state.categoryItems(),
                        state.selectedCategory,
                        state.activeCategory,
                    )
                }
            }
            // Control group content.
            else -> {
                val groupScope = scope as ColumnScope
                val state = uiState
                SoundsComposables.TextActionRow(
                    groupScope,
                    actions::onDurationClick,
                    R.drawable.ic_moon,
                    stringResource(state.durationTitleRes.value),
                )
                SoundsComposables.ControlDivider()
                val resources = LocalContext.current.resources
                // The timer label rounds minutes up, so a 90 second timer (1.5 minutes) shows as 2
                // and exactly 60 seconds shows as 1; the row is disabled while timerEnabled is
                // false.
                SoundsComposables.TextActionRow(
                    groupScope,
                    actions::onTimerClick,
                    R.drawable.ic_timer,
                    resources.getMinutesMid(ceil(state.timerDuration.value.toDouble(DurationUnit.MINUTES)).toInt()),
                    enabled = state.timerEnabled.value,
                )
            }
        }
    }
}
