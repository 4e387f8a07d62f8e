package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.GradientButton
import buttons.PlainTextButton
import com.dorbenor.app.R
import app.home.NotificationPermissionUiState as ClockSource
import images.ResourceImage
import sizes.LogoSize
import spacers.VerticalSpacer
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import theme.scaleOnPress

/**
 * Permission primer shown before the system dialog: a mock of the system prompt, then an allow
 * button and a skip link. Both clicks go to eventHandler. Its texts take the theme's light text colour.
 */
@Composable
fun NotificationPermissionContent(
    uiState: ClockSource,
    eventHandler: FeatureAlertEvent
) = CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
    val colors = LocalColors.current
    val dimens = LocalDimens.current
    val typography = LocalTypography.current

    // Method references are remembered per eventHandler, so recompositions hand the buttons the
    // same lambda instance; a new handler gets fresh references.
    val onContinueClicked = remember(eventHandler) { eventHandler::onContinueClicked }
    val onSkipClicked = remember(eventHandler) { eventHandler::onNotificationPermissionSkipped }

    // The spread turns the colour array into the vararg; Compose needs at least two colours here
    // or it throws.
    Column(
        modifier = Modifier
            .background(Brush.verticalGradient(*colors.gradientPrimary))
            .padding(dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResourceImage(
            resId = R.drawable.logo_dorbenor,
            modifier = Modifier.size(LogoSize)
        )

        Text(
            text = stringResource(R.string.title_dorbenor_woritlet),
            textAlign = TextAlign.Center,
            style = typography.textStyleAB
        )

        Text(
            text = stringResource(R.string.description_we_ll_send_you_reminders_to_help_you_sleep_better_by_getting_your_phone_off_to_sleep_early),
            color = colors.secondaryColor,
            textAlign = TextAlign.Center,
            style = typography.textStyleAV
        )

        // Illustration of the notification prompt, with a hand pointing at its buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.cardBackground, RoundedCornerShape(dimens.cornerRadiusLarge))
                .padding(horizontal = dimens.spacingSmall, vertical = dimens.cardVerticalPadding),
            verticalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResourceImage(
                resId = R.drawable.ic_bell
            )

            Text(
                text = stringResource(R.string.dorbenor_would_like_to_send_you_notifications),
                textAlign = TextAlign.Center,
                style = typography.textStyleAE
            )

            // The outer Box stacks the hand over the two mock rows. The inner Box uses
            // matchParentSize, so it takes the Column's measured size without changing it, making
            // the hand exactly as tall as both rows.
            Box {
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimens.spacingExtraSmall)
                ) {
                    // Static text styled as a prompt button, with no click handler. The minimum
                    // interactive size gives it the height of a real touch target so the mock
                    // looks like real buttons.
                    Text(
                        text = stringResource(R.string.why_these_notification),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.promptButtonBackground, RoundedCornerShape(dimens.cornerRadiusSmall))
                            .minimumInteractiveComponentSize()
                            .padding(dimens.spacingExtraSmall),
                        textAlign = TextAlign.Center,
                        style = typography.textStyleAE
                    )
                    Text(
                        text = stringResource(R.string.dont_allow),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.promptButtonBackground, RoundedCornerShape(dimens.cornerRadiusSmall))
                            .minimumInteractiveComponentSize()
                            .padding(dimens.spacingExtraSmall),
                        textAlign = TextAlign.Center,
                        style = typography.textStyleAE
                    )
                }
                Box(
                    modifier = Modifier.matchParentSize()
                ) {
                    // FillHeight scales the hand to the rows' combined height while keeping its
                    // aspect ratio; its width follows from that.
                    ResourceImage(
                        resId = R.drawable.ic_pointing_hand,
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.TopEnd),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }

        VerticalSpacer()

        Column(
            verticalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // wrapContentSize after the padding lets the button keep its own width inside the
            // padded space instead of stretching to it.
            GradientButton(
                onClick = onContinueClicked,
                modifier = Modifier
                    .padding(horizontal = dimens.screenPadding)
                    .wrapContentSize()
                    .scaleOnPress(0.5f),
                gradient = colors.buttonGradient,
                contentPadding = PaddingValues(
                    dimens.buttonHorizontalPadding,
                    dimens.buttonVerticalPadding,
                    dimens.buttonHorizontalPadding,
                    dimens.buttonVerticalPadding
                )
            ) {
                Text(
                    text = stringResource(R.string.button_allow_notifications)
                )
            }
            PlainTextButton(
                onClick = onSkipClicked
            ) {
                Text(
                    text = stringResource(R.string.button_skip),
                    style = LocalTypography.current.textStyleBE,
                    color = LocalColors.current.accent
                )
            }
        }
    }
}
