/*
 * Lays out the form as one column and forwards input to the NewsletterActions handler: each edit
 * calls onEmailChanged with the new text, and the button calls onSubscribeClicked. The field shows
 * only uiState.value, so typed text appears once the handler's state carries it back.
 */
package newsletter

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mailing.LabeledTextField
import app.mailing.TextInputDef
import com.dorbenor.app.R

/** The newsletter sheet's form: title, the e-mail field (marked when the address is wrong) and the subscribe button. */
@Composable
fun NewsletterForm(uiState: TextInputDef, eventHandler: NewsletterActions) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.newsletter_title))
        Text(stringResource(R.string.newsletter_subtitle))
        LabeledTextField(
            value = uiState.value,
            onValueChange = eventHandler::onEmailChanged,
            label = stringResource(R.string.mailing_email_hint),
            isError = uiState.hasErrors,
            modifier = Modifier,
        )
        // The button has no enabled flag, so a tap reaches onSubscribeClicked even while the field
        // is marked wrong.
        Button(onClick = eventHandler::onSubscribeClicked) {
            Text(stringResource(R.string.newsletter_subscribe))
        }
    }
}
