package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.state.AppDataHolder
import com.dorbenor.app.R

/**
 * The paywall's composable bodies chosen by [kind], invoked as (composer, changed). Kind 21 is the body under the
 * logo: what premium offers, that it is not active, and the promo-code form whose redeem button matches the code.
 */
class ComposeLambda(private val kind: Int, private val uiState: AppDataHolder, private val eventHandler: PaywallEventHandler) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind) {
            21 -> { { PaywallBody(uiState, eventHandler) } }
            else -> throw IllegalArgumentException("No paywall body for kind $kind")
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun PaywallBody(uiState: AppDataHolder, eventHandler: PaywallEventHandler) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.upgrade_plan_label))
        Text(stringResource(R.string.upgrade_subtitle))
        Text(stringResource(R.string.paywall_not_premium))
        // The promo-code form: the code typed in (the ui state's input); a code found invalid or expired marks the
        // field and says so under it.
        OutlinedTextField(
            value = uiState.input.value,
            onValueChange = { uiState.input.value = it },
            label = { Text(stringResource(R.string.redeem_code_hint)) },
            supportingText = if (uiState.current.value) ({ Text(stringResource(R.string.upgrade_error_title)) }) else null,
            isError = uiState.current.value,
            singleLine = true,
        )
        Button(onClick = eventHandler::onRedeemClicked, enabled = uiState.input.value.isNotBlank()) {
            Text(stringResource(R.string.redeem_code_button))
        }
    }
}
