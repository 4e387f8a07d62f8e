/*
 * Provides a sheet slot's content as a plain three-argument function that ignores scope and
 * changed. It casts handler to PlacementEventHandler and composes a full-width column of two
 * buttons. Continue calls onConfirmClicked, and the text button calls onDontShowThisAgainClicked.
 */
package app.sleep.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.util2.composeAt
import app.ui.placement.PlacementEventHandler
import com.dorbenor.app.R

/**
 * Content of a sheet's slot, called with (scope, composer, changed). Kind 4: the placement sheet's
 * buttons, confirm and "don't show this again".
 */
class ContentLambda(val handler: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            else -> {
                // If handler is null or not a PlacementEventHandler, this cast throws
                // ClassCastException before anything is composed.
                val eventHandler = handler as PlacementEventHandler
                // Casting composer to Composer throws for any other value.
                composeAt(composer as Composer) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Button(onClick = eventHandler::onConfirmClicked, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.sheets_button_continue))
                        }
                        TextButton(onClick = eventHandler::onDontShowThisAgainClicked, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.placement_dont_show_again))
                        }
                    }
                }
            }
        }
        // Unit is returned because Function3 here is declared with an Any? result.
        return Unit
    }
}
