/*
 * Lays out the mailing sheet as a box that stacks an outline layer, the content column and a
 * header image. Both cards are pushed down by the same top offset, which leaves room for the
 * image. The column shows fixed heading and body text, then a middle section chosen by the state's
 * type, then the privacy text and the submit button. Every user action goes to the view model as a
 * callback. Nothing here holds state, so each new MailingState redraws the content.
 */
package app.mailing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import theme.LocalAppColors
import app.theme.LocalAppDimens
import theme.LocalAppTypography
import app.ui.buttons.GradientButton
import spacer.VerticalSpacer
import app.ui.modifier.clipShape
import app.settings3.TitledSection as SettingsGroup
import app.settings3.SwitchItem as SettingsSwitchItem
import app.mailing.LabeledTextField as EmailTextField
import com.dorbenor.app.R

/**
 * Sheet content composables
 */
@Composable
internal fun ColumnScope.SignUpSheetContent(state: MailingState, listener: MailingListViewModel) {
    // Box children draw in order, so the outline layer sits under the column and the image, drawn
    // last, covers both.
    Box {
        // Backing layer that shows one dp above the content card.
        Surface(
            modifier = Modifier
                .padding(top = MailingSheetDimens.contentTopOffset - 1.dp)
                .clipShape(AppShapes.sheet)
                .background(LocalAppColors.current.sheetOutline)
                .fillMaxWidth()
                .padding(LocalAppDimens.current.sheetPadding),
            content = {},
        )
        // Uses the same shape as the outline layer but starts one dp lower. The outline layer's
        // height comes only from its padding, so just a one-dp rim of the outline colour shows
        // along the top edge.
        Column(
            modifier = Modifier
                .padding(top = MailingSheetDimens.contentTopOffset)
                .clipShape(AppShapes.sheet)
                .background(LocalAppColors.current.sheetBackground)
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppDimens.current.sheetPadding,
                    vertical = LocalAppDimens.current.sheetPadding,
                ),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(LocalAppDimens.current.sheetTopSpacing)
            Text(
                stringResource(2131952561),
                Modifier.align(Alignment.CenterHorizontally),
                style = LocalAppTypography.current.headline,
            )
            Text(
                stringResource(2131953437),
                Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            // The middle slot depends on the state's type, and a state of any other type draws
            // nothing here. For SignUpOrEdit each keystroke goes to onEmailChanged, and the field
            // receives the error flag of the state's TextInputDef. For Overview the field gets no
            // change callback, so it cannot be typed into.
            when (state) {
                is NewsletterLoadingState ->
                    MailingLoadingIndicator(Modifier.align(Alignment.CenterHorizontally))
                is SignUpOrEdit ->
                    EmailTextField(
                        state.email.value,
                        { listener.onEmailChanged(it) },
                        stringResource(2131952157),
                        state.email.hasErrors,
                        Modifier.align(Alignment.CenterHorizontally),
                    )
                is Overview -> {
                    // Read-only address; clicking it starts editing.
                    EmailTextField(
                        state.email,
                        null,
                        stringResource(2131952157),
                        false,
                        Modifier.align(Alignment.CenterHorizontally),
                        { listener.onEditClicked() },
                    )
                    // A single untitled switch shows receiveUpdates and reports each toggle to
                    // onReceiveUpdatesChanged. It displays only what the current state holds, so a
                    // new value appears once a new state arrives.
                    SettingsGroup(null) {
                        SettingsSwitchItem(
                            stringResource(2131953059),
                            state.receiveUpdates,
                            { listener.onReceiveUpdatesChanged(it) },
                            false,
                        )
                    }
                }
            }
            // Aligned to the start, unlike the centred items above it.
            PrivacyPolicyText(listener::onPrivacyPolicyClicked, Modifier.align(Alignment.Start))
            VerticalSpacer(LocalAppDimens.current.itemSpacing)
            // Enabling follows state.isVisible. The label comes from SignUpOrEditButtonLabel:
            // "update" or "sign up" for SignUpOrEdit, and "stay updated" for every other state,
            // including loading and Overview.
            GradientButton(
                onClick = { listener.onSubmit() },
                gradient = LocalAppColors.current.buttonGradient,
                enabled = state.isVisible,
                content = { SignUpOrEditButtonLabel(state) },
            )
            VerticalSpacer(LocalAppDimens.current.sheetBottomSpacing)
        }
        // Illustration overlapping the top edge of the sheet.
        Image(
            painterResource(R.drawable.im_sonari_newsletter),
            null,
            Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize(Alignment.TopCenter, unbounded = true)
                .size(MailingSheetDimens.imageSize),
        )
    }
}
