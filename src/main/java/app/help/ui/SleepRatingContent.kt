/*
 * Renders the sleep-rating sheet: five rating buttons, a switch and a submit button. The rating
 * buttons write into uiState.b's int state and the switch writes into uiState.c's boolean state,
 * so the composable mutates state that uiState owns. The submit button only calls
 * handler.submitSleepRating(), which then reads whatever rating and switch value were last set.
 * All texts take textPrimary through the provided content color.
 */
@file:JvmName("HelpScreenKt")

package app.help.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import com.google.firebase.messaging.v_2
import theme.LocalColors

/**
 * The sleep-rating sheet's content: the ratings 1 to 5 (uiState.b), the switch that allows the
 * prompt after each night (uiState.c) and the button that submits through [handler]; its texts read light on the sheet.
 */
@Composable
fun HelpOverviewVisibility(uiState: v_2, handler: FreeSoundsHost) {
    // A b of any other type throws ClassCastException here.
    val rating = uiState.b as MutableIntState
    // The cast to MutableState<Boolean> is unchecked, so a non-Boolean value only fails when
    // Switch reads allowed.value.
    @Suppress("UNCHECKED_CAST")
    val allowed = uiState.c as MutableState<Boolean>
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.sleep_rating_sheet_title))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (value in 1..5) {
                // Only the selected value gets a filled Button. For example, rating 3 fills the
                // third button. A value outside 1..5, such as 0, leaves all five outlined.
                if (rating.intValue == value) {
                    Button(onClick = { rating.intValue = value }) { Text("$value") }
                } else {
                    OutlinedButton(onClick = { rating.intValue = value }) { Text("$value") }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) takes the remaining width and pushes the switch to the row's end.
            Text(stringResource(R.string.sleep_rating_sheet_ask_after_each_night), Modifier.weight(1f))
            Switch(checked = allowed.value, onCheckedChange = { allowed.value = it })
        }
        // Nothing is checked here, so an unset rating is submitted as whatever intValue holds.
        Button(onClick = { handler.submitSleepRating() }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.done))
        }
    } }
}
