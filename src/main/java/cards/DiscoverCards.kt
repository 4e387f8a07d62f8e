/*
 * Draws a Discover item as a full-width rounded card showing its title, called in the compiled
 * form with an explicit composer. The composable lambda is built first and then invoked as a plain
 * (Composer, Int) function, which is how the caller's composer and change flags reach it.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.me.titleRes
import app.theme3.AppDimens
import com.dorbenor.app.ui.discover.DiscoverItem
import theme.LocalAppColors

/** The Discover screen's cards. */
object DiscoverCards {
    /**
     * One Discover card: the item's title on a card that takes [onClick] as a whole, in the compiled
     * form DiscoverItemButton(item, onClick, composer, changed).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DiscoverItemButton(item: DiscoverItem, onClick: () -> Unit, composer: Composer, changed: Int) {
        // Padding comes after background and clickable, so it insets the title inside the card,
        // and the whole card, padding included, takes the tap.
        val body: @Composable () -> Unit = {
            Text(
                text = stringResource(item.titleRes),
                color = LocalAppColors.current.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.cardBackground, RoundedCornerShape(AppDimens.cornerRadius))
                    .clickable(onClick = onClick)
                    .padding(AppDimens.spacingMedium)
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
