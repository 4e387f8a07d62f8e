/*
 * Serves as a plain (Composer, Int) function that, by its kind, picks one fixed composable and
 * runs it at the caller's composer.
 */
package content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R

/**
 * The fixed composable contents of the subscription screens, by kind: 7 the resubscribe button's
 * label, 8 the cancel button's label, 9 the success screen's header picture.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed flags go unused: the chosen content is called with 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 7, 8 or 9 throws NoWhenBranchMatchedException, so each instance must
        // be made with one of those three.
        val content: @Composable () -> Unit = when (kind) {
            7 -> { { Text(stringResource(R.string.subscription_resubscribe)) } }
            8 -> { { Text(stringResource(R.string.general_cancel)) } }
            // The picture fills the width and scales to it, keeping its aspect ratio.
            9 -> { {
                Image(
                    painterResource(R.drawable.bg_subscription_dolphin), null, Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            } }
            else -> throw NoWhenBranchMatchedException()
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
