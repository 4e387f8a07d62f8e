/*
 * Builds the inside of a home-screen button as a Compose content function taking row scope,
 * composer and change flags. invoke hands the flags to composer.N and builds the content when it
 * returns true, otherwise calls composer.Q. content casts a composable body to its (Composer, Int)
 * form and picks an icon or label by kind.
 */
package app.speech2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R
import i1.N
import i1.Q

/**
 * The contents of the home screen's buttons, chosen by [kind]: 1 the settings icon, 2 the sounds
 * icon, 3 the sleep button's word.
 */
class ButtonContent(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // (changed and 17) != 16 is false only when bit 4 is set and bit 0 is clear: 16 gives
        // false, 17 gives true.
        if (composer.N(changed and 1, (changed and 17) != 16)) {
            content(composer)
        } else {
            composer.Q()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun content(composer: Composer) {
        // Any kind other than 1, 2 or 3 throws when the body runs.
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            when (kind) {
                1 -> Image(painterResource(R.drawable.ic_home_settings), stringResource(R.string.home_settings_button))
                2 -> Image(painterResource(R.drawable.ic_home_sounds), stringResource(R.string.home_sounds_button))
                3 -> Text(stringResource(R.string.home_sleep_button))
                else -> throw IllegalArgumentException("ButtonContent kind $kind")
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
