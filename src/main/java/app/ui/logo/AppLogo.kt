/*
 * Draws the title logo by running a composable body in its (Composer, Int) form, with the caller's
 * composer and changed flags.
 */
package app.ui.logo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dorbenor.app.R

/** The app's title logo (R.drawable.logo_dorbenor_title), in the compiled form Content(modifier, composer, changed). */
object AppLogo {
    /**
     * This makes Content callable as a static method.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Image(painterResource(R.drawable.logo_dorbenor_title), null, modifier)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
