package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R

/** Small composable bodies chosen by [kind], invoked as (composer, changed); kind 14 is the paywall's footer note. */
class WidgetLambdas(private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind) {
            14 -> { { Text(stringResource(R.string.paywall_footer)) } }
            else -> throw IllegalArgumentException("No widget for kind $kind")
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
