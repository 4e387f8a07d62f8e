/*
 * Styles and labels for the Me screen. subscriptionCard pads the modifier horizontally and only
 * then draws the card colour with rounded corners, so the padding stays an uncoloured margin
 * outside the card. titleRes maps each Discover entry to its title string resource.
 */
package app.me

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme3.AppDimens
import com.dorbenor.app.R
import com.dorbenor.app.ui.discover.DiscoverItem
import theme.LocalAppColors

/** The card that holds the Me screen's subscription section. */
@Composable
fun Modifier.subscriptionCard(): Modifier =
    padding(horizontal = AppDimens.spacingMedium)
        .background(LocalAppColors.current.cardBackground, RoundedCornerShape(AppDimens.cornerRadius))

/** The title of each Discover card on the Me screen. */
val DiscoverItem.titleRes: Int
    get() = when (this) {
        // With no else branch, this when must name every DiscoverItem entry, so a new entry fails
        // to compile until it gets a title here.
        DiscoverItem.SUBSCRIPTION -> R.string.discover_subscription
        DiscoverItem.GENTLE_AWAKENING -> R.string.discover_gentle_awakening
        DiscoverItem.CUSTOM_SOUNDSCAPES -> R.string.discover_custom_soundscapes
        DiscoverItem.DREAM_JOURNAL -> R.string.discover_dream_journal
        DiscoverItem.SLEEP_MED -> R.string.discover_sleep_meditations
        DiscoverItem.WHAT_WE_EAT -> R.string.discover_what_we_eat
        DiscoverItem.HELP_US_WITH_SURVEY -> R.string.discover_survey
        DiscoverItem.REFER_FRIEND -> R.string.discover_refer_friend
    }
