/*
 * Provides a button's label slot as a plain function of row scope, composer and change flags. Kind
 * 6 shows the text of BarState's button string resource, and any other kind throws
 * IllegalArgumentException.
 */
package app.sleep.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.home2.BarState
import i1.N
import i1.Q

/** The label of the support bar's button, chosen by [kind]: 6 the banner's button text. */
class BarButtonContent(private val value: BarState, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Bit 1 of changed and whether its 17-mask differs from 16 go to N. When N returns false,
        // Q runs instead and the label is not composed.
        if (composer.N(changed and 1, (changed and 17) != 16)) {
            val body: @Composable () -> Unit = {
                when (kind) {
                    6 -> Text(stringResource(value.button))
                    else -> throw IllegalArgumentException("BarButtonContent kind $kind")
                }
            }
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.Q()
        }
    }
}
