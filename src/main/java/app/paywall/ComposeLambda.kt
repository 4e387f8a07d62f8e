package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.state.AppDataHolder
import com.dorbenor.app.R

/**
 * The paywall's composable bodies chosen by [kind], invoked as (composer, changed). Kind 21 is the body under the
 * logo: what premium offers, that it is not active, and the store's error text (the ui state's third) when there is one.
 */
class ComposeLambda(private val kind: Int, private val uiState: AppDataHolder, private val eventHandler: PaywallEventHandler) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind) {
            21 -> { { PaywallBody(uiState) } }
            else -> throw IllegalArgumentException("No paywall body for kind $kind")
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun PaywallBody(uiState: AppDataHolder) {
    @Suppress("UNCHECKED_CAST")
    val error = (uiState.third as MutableState<String>).value
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.upgrade_plan_label))
        Text(stringResource(R.string.upgrade_subtitle))
        Text(stringResource(R.string.paywall_not_premium))
        if (error.isNotEmpty()) {
            Text(error)
        }
    }
}
