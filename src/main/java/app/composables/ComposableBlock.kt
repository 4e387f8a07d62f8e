/*
 * Draws one centred, full-width line of text for a fixed block kind, run as a plain function of
 * composer and change flags; kinds other than 25 and 26 throw.
 */
package app.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme3.AppDimens
import app.theme3.TextStyles
import com.dorbenor.app.R

/** Fixed composable blocks by kind: 25 the old upgrade screen's heading, 26 its subtitle. */
class ComposableBlock(private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The string is chosen first, so an unknown kind fails before anything is drawn.
        val text = when (kind) {
            25 -> R.string.upgrade_heading
            26 -> R.string.upgrade_subtitle
            else -> throw IllegalArgumentException("kind $kind")
        }
        // Kind 25 takes textStyleAN and kind 26 textStyleF; the lambda then runs through its
        // (Composer, Int) form with the caller's composer.
        val content: @Composable () -> Unit = {
            Text(
                text = stringResource(text),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.contentPadding),
                style = if (kind == 25) TextStyles.textStyleAN else TextStyles.textStyleF,
                textAlign = TextAlign.Center,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
