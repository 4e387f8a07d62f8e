/*
 * Builds the Compose UI for signing up to a mailing list: a full-height gradient screen with an
 * email field, a privacy-policy link and a subscribe button. It can be used directly, inside a
 * themed onboarding wrapper, or inside a modal bottom sheet. NewsletterFlow obtains a
 * MailingListViewModel through Koin and collects its uiState. It passes that state both to
 * NewsletterContent, which draws the form, and to NewsletterRoute, which turns one-shot navigation
 * events into the caller's proceed and skip callbacks. User actions go back the other way: the
 * field, edit icon, buttons and link each call a handler on the view model. The state type picks
 * the middle control: a success row, an editable field, or a read-only field with an edit icon.
 */
package app.mailing

import android.support.v4.media.session.a_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import app.screen.SurfaceButton
import app.style.ButtonStyle
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalAppTypography as LocalAppTextStyles
import theme.AppTheme as ThemedContainer
import app.ui.common.FlexibleSpacer
import spacer.VerticalSpacer
import app.ui.modifier.insetTopPadding
import app.ui.sheet.AppBottomSheet
import app.ui.sheet.SheetShapes
import app.ui.text.addSubstringLink
import app.ui.util.pxToDp
import events.SingleLiveEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows a check icon next to the success message in one padded row. The caller's modifier is
 * applied first, so its alignment acts outside the padding.
 */
@Composable
fun SuccessContent(modifier: Modifier) {
    Row(
        modifier = modifier.padding(LocalAppDimens.current.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background, so the rectangular fill is cut to a circle. The padding
        // after it shrinks the check inside that coloured disc, whose total size is
        // NewsletterDimens.checkIconSize.
        Image(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier
                .size(NewsletterDimens.checkIconSize)
                .clip(CircleShape)
                .background(LocalAppColors.current.accent, RectangleShape)
                .padding(LocalAppDimens.current.spacingExtraSmall),
            contentScale = ContentScale.Fit
        )
        Text(text = stringResource(R.string.newsletter_success), style = LocalAppTextStyles.current.body)
    }
}

/**
 * Forwards navigation events to [proceedAction] and [skipAction] and shows the
 * overview dialogs.
 */
@Composable
fun NewsletterRoute(
    uiState: MailingState,
    navEvents: SingleLiveEvent<MailingNavigation>,
    eventHandler: MailingListViewModel,
    proceedAction: () -> Unit,
    skipAction: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // rememberUpdatedState lets the long-running effect below call the newest callbacks after a
    // recomposition without restarting the collection. Restarting would happen if the lambdas were
    // used as effect keys instead.
    val currentProceedAction by rememberUpdatedState(proceedAction)
    val currentSkipAction by rememberUpdatedState(skipAction)
    // The effect restarts only when the event source or the lifecycle object changes.
    // repeatOnLifecycle collects while the owner is at least STARTED, cancels on stop and starts a
    // fresh collection on the next start, so no callback runs while the screen is stopped.
    LaunchedEffect(navEvents, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // asFlow turns the LiveData into a flow. Each Proceed or Skip value that arrives runs
            // the matching caller callback.
            navEvents.asFlow().collect {
                when (it) {
                    MailingNavigation.Proceed -> currentProceedAction()
                    MailingNavigation.Skip -> currentSkipAction()
                }
            }
        }
    }
    // The smart cast makes showUnsubscribeDialog readable here. In any state other than Overview,
    // nothing is called.
    if (uiState is Overview) {
        a_2.b(eventHandler, uiState.showUnsubscribeDialog)
    }
}

@Composable
fun PrivacyPolicyText(
    onPrivacyPolicyClick: () -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = LocalAppTextStyles.current.caption
) {
    val privacyPolicyText = stringResource(R.string.privacy_text)
    val linkText = stringResource(R.string.privacy_link)
    // The whole sentence is appended first. addSubstringLink then receives that sentence together
    // with the link text and the annotation to attach.
    val annotatedString = buildAnnotatedString {
        append(privacyPolicyText)
        addSubstringLink(
            privacyPolicyText,
            linkText,
            LinkAnnotation.Url(
                url = "https://app.example/privacy-policy",
                styles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
                linkInteractionListener = { onPrivacyPolicyClick() }
            )
        )
    }
    // Only the colour of the given style is replaced. Callers can change size or weight, but the
    // text always uses textSecondary.
    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = TextAlign.Start,
        style = textStyle.copy(color = LocalAppColors.current.textSecondary)
    )
}

@Composable
fun NewsletterFlow(
    skipAction: () -> Unit,
    proceedAction: () -> Unit,
    source: Source,
    origin: Origin,
    buttonStyle: ButtonStyle = LocalAppColors.current.primaryButtonStyle
) {
    // Koin applies source and origin only when it creates the view model. The state is then
    // collected as Compose State, so each new value recomposes both children below.
    val viewModel = obtainNewsletterViewModel(source, origin)
    val uiState by viewModel.uiState.collectAsState()
    // Content and route read the same state value. The route also gets the view model's event
    // stream, which is handled apart from the state.
    NewsletterContent(uiState, viewModel, buttonStyle)
    NewsletterRoute(uiState, viewModel.events, viewModel, proceedAction, skipAction)
}

/**
 * Draws the whole form from uiState and sends every user action to eventHandler. It does no
 * navigation itself; when used through NewsletterFlow, navigation events are handled by
 * NewsletterRoute.
 */
@Composable
fun NewsletterContent(
    uiState: MailingState,
    eventHandler: MailingListViewModel,
    buttonStyle: ButtonStyle = LocalAppColors.current.primaryButtonStyle
) {
    // Its texts read light on the sheet's dark gradient.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) { Column(
        modifier = Modifier
            .clip(SheetShapes.top)
            .background(Brush.linearGradient(*LocalAppColors.current.backgroundGradient))
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = LocalAppDimens.current.screenHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height left after the button column and bottom
        // spacer. Only this part scrolls, and the buttons stay at the bottom. Because
        // insetTopPadding comes before verticalScroll, the top padding stays fixed and does not
        // scroll away.
        Column(
            modifier = Modifier
                .weight(1f)
                // Keeps the scrolling content below the system bars
                .insetTopPadding(
                    pxToDp(WindowInsets.systemBars.getTop(LocalDensity.current)),
                    LocalAppDimens.current.spacingMedium
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FlexibleSpacer()
            // The image's height is capped at NewsletterDimens.imageMaxHeight and it is scaled to
            // the layout width. If that scaling makes it taller than the cap, the part outside the
            // bounds is cut off.
            Image(
                painter = painterResource(id = R.drawable.im_sonari_newsletter),
                contentDescription = null,
                modifier = Modifier.heightIn(0.dp, NewsletterDimens.imageMaxHeight),
                contentScale = ContentScale.FillWidth
            )
            // The column's spacedBy(spacingMedium) also applies around this spacer. That leaves
            // the image and the title three spacingMedium apart instead of one.
            VerticalSpacer(LocalAppDimens.current.spacingMedium)
            Text(
                text = stringResource(R.string.newsletter_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalAppTextStyles.current.headline
            )
            Text(
                text = stringResource(R.string.newsletter_subtitle),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = LocalAppTextStyles.current.subtitle.copy(color = LocalAppColors.current.textSecondary)
            )
            // The state's type picks the middle control. The when is a statement, so a state
            // matching none of the three branches shows no field.
            when (uiState) {
                is Success -> {
                    SuccessContent(Modifier.align(Alignment.CenterHorizontally))
                }
                is SignUpOrEdit -> {
                    // Editable: the field shows uiState.email.value and sends each keystroke to
                    // onEmailChanged. The error outline and message follow email.hasErrors.
                    LabeledTextField(
                        value = uiState.email.value,
                        onValueChange = { eventHandler.onEmailChanged(it) },
                        label = stringResource(R.string.email_label),
                        isError = uiState.email.hasErrors,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
                is Overview -> {
                    // Read-only: passing null for onValueChange disables the field. The edit icon
                    // beside it calls onEditClicked.
                    LabeledTextField(
                        value = uiState.email,
                        onValueChange = null,
                        label = stringResource(R.string.email_label),
                        isError = false,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        onTrailingIconClick = { eventHandler.onEditClicked() }
                    )
                }
            }
            // Aligned to Start, unlike the centred items around it, because the policy sentence is
            // start-aligned text.
            PrivacyPolicyText(
                onPrivacyPolicyClick = eventHandler::onPrivacyPolicyClicked,
                modifier = Modifier.align(Alignment.Start)
            )
            FlexibleSpacer()
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clicks go to onSubmit. The button is enabled whenever uiState.isVisible() returns
            // true, in every state including Success.
            SurfaceButton(
                onClick = { eventHandler.onSubmit() },
                modifier = Modifier.defaultMinSize(ButtonDefaults.MinWidth, LocalAppDimens.current.buttonHeight),
                style = buttonStyle,
                enabled = uiState.isVisible()
            ) {
                Text(text = stringResource(R.string.newsletter_subscribe))
            }
            // Skip appears only while signing up or editing. In Overview and Success, only the
            // subscribe button remains.
            if (uiState is SignUpOrEdit) {
                TextButton(onClick = eventHandler::onSkipClicked) {
                    Text(text = stringResource(R.string.skip))
                }
            }
        }
        // Sized to the navigation-bar inset, so the buttons sit above the system navigation bar.
        // The height is zero when there is no such bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    } }
}

/**
 * Wraps the flow in the app theme, with source and origin both fixed to ONBOARDING. Other callers
 * can pass their own values through NewsletterFlow.
 */
@Composable
fun NewsletterThemeWrapper(
    skipAction: () -> Unit,
    proceedAction: () -> Unit
) {
    ThemedContainer {
        NewsletterFlow(
            skipAction = skipAction,
            proceedAction = proceedAction,
            source = Source.ONBOARDING,
            origin = Origin.ONBOARDING
        )
    }
}

/**
 * With skipPartiallyExpanded = true, the default sheet state opens straight to full height. The
 * sheet's second argument is the view model's onSkipClicked, the same handler the Skip button
 * uses. The content falls back to the default primary button style.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsletterBottomSheet(
    uiState: MailingState,
    eventHandler: MailingListViewModel,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    AppBottomSheet(
        null,
        eventHandler::onSkipClicked,
        sheetState,
        LocalAppColors.current.sheetBackground
    ) {
        NewsletterContent(uiState = uiState, eventHandler = eventHandler)
    }
}

@Composable
fun LabeledTextField(
    value: String,
    onValueChange: ((String) -> Unit)?,
    label: String,
    isError: Boolean,
    modifier: Modifier,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // The field takes the width left after the optional edit icon through weight(1f). The icon is
    // a separate IconButton in the row, not placed in the field's own trailing slot.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A read-only field still needs a value-change callback
        val valueChange = onValueChange ?: remember { { _: String -> } }
        // The no-op lambda is remembered, so the same instance is reused across recompositions.
        // enabled is false exactly when no callback was given, so a read-only field is also drawn
        // disabled and ignores input.
        OutlinedTextField(
            value = value,
            onValueChange = valueChange,
            modifier = Modifier.weight(1f),
            enabled = onValueChange != null,
            label = { Text(text = label) },
            supportingText = if (isError) {
                { Text(text = stringResource(R.string.newsletter_email_error)) }
            } else null,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            shape = RoundedCornerShape(NewsletterDimens.fieldCornerRadius),
            colors = LocalAppColors.current.outlinedTextFieldColors()
        )
        // Without onTrailingIconClick, no icon is drawn and the field fills the whole row.
        if (onTrailingIconClick != null) {
            IconButton(onClick = onTrailingIconClick) {
                Icon(imageVector = Icons.Outlined.Edit, contentDescription = null)
            }
        }
    }
}

/**
 * Retrieves the [MailingListViewModel] from the current ViewModelStoreOwner,
 * created with [source] and [origin].
 */
@Composable
fun obtainNewsletterViewModel(
    source: Source,
    origin: Origin
): MailingListViewModel {
    // Koin looks the view model up in the current owner's store. The parametersOf block is used
    // only when a new instance is created, so a view model already in that store keeps the source
    // and origin it was first built with.
    return koinViewModel<MailingListViewModel> { parametersOf(source, origin) }
}

/**
 * The settings overlay's mailing-list prompt (MailingSettingsContent kind 0: the newsletter flow tagged OVERLAY and
 * SETTINGS); [onPrimary] and [onSecondary] go to the route's proceed and skip.
 */
@Composable
fun MailingListPrompt(onPrimary: () -> Unit, onSecondary: () -> Unit) {
    // MailingSettingsContent's result is invoked at once with currentComposer and 0. The two
    // callbacks pass through unchanged.
    MailingSettingsContent(onPrimary, onSecondary).invoke(currentComposer, 0)
}
