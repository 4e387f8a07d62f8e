/*
 * Each instance maps its fixed kind to one string resource and composes that string as a Text in
 * the button's row. An unknown kind throws IllegalArgumentException only when the label is
 * composed, not when the instance is built.
 */
package sm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R

/**
 * Button labels by kind (a button's row content): 27 the store-error sheet's retry, 28 its close, 29 the
 * subscribe label.
 */
class UpgradeButtonLabel(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The composable lambda below is cast to a plain (Composer, Int) function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val label = when (kind) {
            27 -> R.string.upgrade_error_retry
            28 -> R.string.upgrade_error_close
            29 -> R.string.upgrade_sheet_subscribe
            else -> throw IllegalArgumentException("kind $kind")
        }
        // The Text runs with the caller's composer and 0 as its changed flags.
        val content: @Composable () -> Unit = { Text(stringResource(label)) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
