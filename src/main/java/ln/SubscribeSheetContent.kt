/*
 * Runs a column-scoped composable body as a plain Function3: invoke picks a composable lambda by
 * kind and calls it with the caller's composer. The ColumnScope argument goes unused, and both
 * buttons hand their clicks straight to the constructor's callbacks.
 */
package ln

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme3.AppDimens
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import com.dorbenor.app.R

/**
 * Sheet contents by kind; kind 1 is the upgrade screen's subscribe sheet: the subscribe button and, under it,
 * the button that closes the sheet.
 */
class SubscribeSheetContent(
    private val onSubscribeClick: Function0<Unit>,
    private val onCloseClick: Function0<Unit>,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The composable lambda is cast to its compiled (Composer, Int) form before it is called, and
     * that cast needs this suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The kind is checked only when invoked, so a wrong kind fails during composition with
        // IllegalArgumentException, not at construction.
        val content: @Composable () -> Unit = when (kind) {
            1 -> { {
                // Both buttons fill the width with the same padding, so they stack as equal rows.
                PrimaryButton(onClick = onSubscribeClick, modifier = Modifier.fillMaxWidth().padding(AppDimens.contentPadding)) {
                    Text(stringResource(R.string.upgrade_sheet_subscribe))
                }
                SecondaryButton(onClick = onCloseClick, modifier = Modifier.fillMaxWidth().padding(AppDimens.contentPadding)) {
                    Text(stringResource(R.string.upgrade_sheet_close))
                }
            } }
            else -> throw IllegalArgumentException("kind $kind")
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
