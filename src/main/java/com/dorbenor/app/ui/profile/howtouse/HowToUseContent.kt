/*
 * Draws the how-to-use guide as a static screen: a top bar whose back action calls onBack, over a
 * scrolling column of numbered steps read from string resources. It keeps no state of its own
 * beyond the scroll position, so going back is its only action.
 */
package com.dorbenor.app.ui.profile.howtouse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings3.BackNavigationTopBar
import com.dorbenor.app.R
import theme.LocalColors

/** The how-to-use guide: a back bar and the guide's steps, one numbered paragraph a step, light on the dark page. */
@Composable
fun HowToUseContent(
    onBack: () -> Unit,
) {
    // Every Text below takes the theme's primary text colour from LocalContentColor, so the steps
    // need no colour of their own. systemBarsPadding keeps the bar and the list clear of the
    // status and navigation bars.
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(Modifier.fillMaxSize().systemBarsPadding()) {
        BackNavigationTopBar(stringResource(R.string.how_to_use_title), onBack, null)
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The numbers come from the list position, not from the resources. Index 0 shows as
            // "1. " before step 1's text, so adding, removing or reordering a resource here
            // renumbers every step after it.
            listOf(
                R.string.how_to_use_step_1,
                R.string.how_to_use_step_2,
                R.string.how_to_use_step_3,
                R.string.how_to_use_step_4,
                R.string.how_to_use_step_5,
            ).forEachIndexed { index, step ->
                Text("${index + 1}. ${stringResource(step)}", style = MaterialTheme.typography.bodyLarge)
            }
        }
    } }
}
