package app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppDimens
import theme.LocalAppColors

/** The Me tab's widget cards (NewsletterWidget): the image rises above the card, which starts WidgetTopInset down. */
val WidgetTopInset: Dp = 48.dp
val WidgetImageWidth: Dp = 96.dp
val WidgetImageHeight: Dp = 96.dp

/** A widget card's rounded background. */
@Composable
fun Modifier.widgetBackground(): Modifier =
    clip(RoundedCornerShape(AppDimens.cardCornerRadius)).background(LocalAppColors.current.cardBackground)
