package app.mailing

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * Sizes of the sign-up sheet, from PopupDimens: the illustration is popupWidth wide and the card starts half of it
 * (popupHeight) down, so the illustration overlaps the card's top edge by half.
 */
object MailingSheetDimens {
    val imageSize = PopupDimens.popupWidth.dp
    val contentTopOffset = PopupDimens.popupHeight.dp
}

/** Shown while the stored address is being read (NewsletterLoadingState). */
@Composable
fun MailingLoadingIndicator(modifier: Modifier) = CircularProgressIndicator(modifier, color = LocalAppColors.current.accent)
