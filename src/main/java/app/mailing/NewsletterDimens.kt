package app.mailing

import androidx.compose.ui.unit.dp

/** Sizes of the newsletter screen. */
object NewsletterDimens {
    val checkIconSize = 24.dp
    val imageMaxHeight = 240.dp
    val fieldCornerRadius = 12.dp
}
