/*
 * Builds the newsletter signup card. It obtains a mailing list view model for the widget source
 * and me-tab origin, collects its uiState and picks the row content from the current state.
 * Loading shows a placeholder, SignUpOrEdit shows the email field and submit button, and Overview
 * leaves the row empty. Email edits go through NewsletterCallback with variant 0, the button calls
 * onSubmit and the privacy text calls onPrivacyPolicyClicked. The illustration and the dismiss
 * button are later Box children, so they draw over the card.
 */
package app.ui.newsletter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.button.PrimaryButton
import spacer.VerticalSpacer
import theme.LocalColors
import app.theme3.LocalAppDimens as LocalSpacing
import theme.LocalTypography
import app.ui.widget.WidgetImageHeight
import app.ui.widget.WidgetImageWidth
import app.ui.widget.WidgetTopInset
import app.ui.widget.widgetBackground
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents
import app.mailing.LabeledTextField as EmailInputField
import app.mailing.MailingLoadingIndicator as NewsletterLoadingPlaceholder
import app.mailing.NewsletterLoadingState
import app.mailing.Overview
import app.mailing.SignUpOrEdit
import app.mailing.PrivacyPolicyText
import app.mailing.obtainNewsletterViewModel as rememberMailingListViewModel

@Composable
fun NewsletterWidget(onDismissClick: () -> Unit) {
    val viewModel = rememberMailingListViewModel(
        AnalyticsEvents.MailingList.Source.WIDGET,
        AnalyticsEvents.MailingList.Origin.ME_TAB
    )
    // collectAsState recomposes the widget each time the view model emits a new uiState value.
    val uiState = viewModel.uiState.collectAsState()

    Box {
        Column(
            modifier = Modifier
                .padding(top = WidgetTopInset)
                .widgetBackground()
                .fillMaxWidth()
                .padding(
                    horizontal = LocalSpacing.current.horizontalPadding,
                    vertical = LocalSpacing.current.verticalPadding
                ),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(LocalSpacing.current.topSpacing)
            Text(
                text = stringResource(2131952561),
                modifier = Modifier.align(Alignment.Start),
                style = LocalTypography.current.title
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.rowSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The when has no else, so every state type it handles has a branch here.
                when (uiState.value) {
                    is NewsletterLoadingState -> NewsletterLoadingPlaceholder(Modifier.weight(0.75f))
                    is SignUpOrEdit -> {
                        // uiState.value is read through a getter, so the compiler cannot
                        // smart-cast it and the value is cast explicitly.
                        val signUpState = uiState.value as SignUpOrEdit
                        // The field uses the same 0.75f weight as the loading placeholder, so the
                        // row keeps the same proportions when the state changes.
                        EmailInputField(
                            value = signUpState.email.value,
                            modifier = Modifier.weight(0.75f),
                            isError = signUpState.email.hasErrors,
                            label = stringResource(2131952157),
                            onValueChange = remember(viewModel) { NewsletterCallback(viewModel, 0) }
                        )
                    }
                    is Overview -> Unit
                }
                // The submit button exists only in SignUpOrEdit, and its enabled flag follows the
                // state's isVisible.
                if (uiState.value is SignUpOrEdit) {
                    PrimaryButton(
                        enabled = uiState.value.isVisible,
                        colors = LocalColors.current.primaryButtonColors,
                        modifier = Modifier.defaultMinSize(
                            ButtonDefaults.MinWidth,
                            LocalSpacing.current.buttonHeight
                        ),
                        onClick = { viewModel.onSubmit() },
                        content = { Icon(Icons.Default.Check, contentDescription = null) }
                    )
                }
            }
            // The privacy text sits outside the when, so it shows in every state.
            PrivacyPolicyText(
                onPrivacyPolicyClick = viewModel::onPrivacyPolicyClicked,
                modifier = Modifier.align(Alignment.Start),
                textStyle = LocalTypography.current.caption
            )
            VerticalSpacer(LocalSpacing.current.bottomSpacing)
        }
        // wrapContentSize with unbounded = true lets the following size modifier measure the image
        // at WidgetImageWidth × WidgetImageHeight even when the Box offers less space. The image
        // stays anchored to the top center of its slot.
        Image(
            painter = painterResource(R.drawable.im_sonari_newsletter),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = LocalSpacing.current.imageOffset)
                .wrapContentSize(Alignment.TopCenter, unbounded = true)
                .size(WidgetImageWidth, WidgetImageHeight)
        )
        // minimumInteractiveComponentSize enlarges the touch target to the Material minimum, and
        // the padding lines the button up with the image offset and the card's horizontal padding.
        IconButton(
            onClick = onDismissClick,
            modifier = Modifier
                .padding(
                    top = LocalSpacing.current.imageOffset,
                    end = LocalSpacing.current.horizontalPadding
                )
                .align(Alignment.TopEnd)
                .minimumInteractiveComponentSize()
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
