/*
 * Compose screens for each onboarding step, plus the pager that hosts them. Steps read from a
 * shared OnboardingUiState and report taps and edits to an OnboardingEventHandler. The age picker
 * is the exception: it writes uiState.age directly. OnboardingPager paints a gradient and
 * crossfades PageContent whenever uiState.page changes. It overlays a close button while controls
 * are shown and adds a plan list on the Subscribe page. Most steps split into a weighted,
 * scrolling content column above a fixed button column, so Continue and Skip stay in place however
 * long the content grows.
 */
@file:JvmName("OnboardingScreens")

package app.onboarding

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.onboarding.model.OnboardingUiState
import app.subscription.PlanList
import theme.LocalAppColors
import theme.LocalAppTypography
import app.theme.LocalDimens
import app.ui.button.TextActionButton
import app.ui.common.ResImage
import app.ui.common.scrollFadingEdge
import app.ui.common.verticalFadingEdge
import app.ui.components.AutoSizeText
import app.ui.components.ResIcon
import app.ui.effects.fadingEdgeHorizontal
import app.ui.form.NewsletterFlow
import app.ui.form.ValueField
import app.ui.insets.screenInsetsPadding
import spacer.VerticalSpacer
import app.ui.media.VideoPlayer
import app.ui.option.OptionCard
import app.ui.picker.NumberPicker
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.onboarding.OnboardingGoal
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.ui.widget.VideoPlayerScale

@Composable
fun AgeStep(uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) {
    // The outer column holds two children, the scrolling content and the button column, with
    // contentSpacing between them.
    Column(
        modifier = Modifier.screenInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembered so the scroll position survives recomposition. The same state is handed to
        // verticalScroll and scrollFadingEdge, so both follow one scroll position.
        val scrollState = rememberScrollState()
        // weight(1f) gives this column all the height the button column leaves over. Long content
        // scrolls here rather than pushing Continue and Skip off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .scrollFadingEdge(scrollState, LocalDimens.current.screenPadding),
            verticalArrangement = Arrangement.Center
        ) {
            Column(
                modifier = OnboardingComponents.contentPadding(1, Modifier.fillMaxWidth()),
                verticalArrangement = Arrangement.spacedBy(
                    LocalDimens.current.contentSpacing,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The headline is whatever string resource id bedtimeReminder.titleRes currently
                // holds, not a fixed age title. The subtitle below is fixed.
                Text(
                    text = stringResource(id = uiState.bedtimeReminder.titleRes.value),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.headlineSmall
                )
                Text(
                    text = stringResource(id = R.string.onboarding_age_subtitle),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.bodyLarge
                )
                // The picker writes the chosen number straight into uiState.age rather than going
                // through eventHandler, and it reads the same value back. Five rows are visible at
                // once, each value is labelled with its plain toString text, and the wheel is told
                // not to wrap.
                NumberPicker(
                    onValueChange = { uiState.age.value = it },
                    value = uiState.age.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(OnboardingComponents.pickerHeight)
                        .verticalFadingEdge(
                            LocalDimens.current.sectionSpacing,
                            LocalDimens.current.sectionSpacing
                        ),
                    wrapSelectorWheel = false,
                    visibleItemCount = 5,
                    textStyle = LocalAppTypography.current.numberPicker,
                    label = { value -> Text(text = value.toString()) }
                )
            }
            // fillMaxWidth followed by wrapContentWidth lets the row measure narrower than the
            // screen and be centred when its items do not fill it. Items are spaced by itemSpacing
            // and centred, and listPadding pads both ends.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .fadingEdgeHorizontal(),
                contentPadding = PaddingValues(horizontal = LocalDimens.current.listPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    LocalDimens.current.itemSpacing,
                    Alignment.CenterHorizontally
                )
            ) {
                // ageOptionItems supplies the row's items from the same state and handler this
                // step received.
                ageOptionItems(uiState, eventHandler)
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // loading is passed as false on this step and on GoalStep and NameStep, so the button
            // is never asked to show a loading state there.
            OnboardingComponents.ContinueButton(
                onClick = eventHandler::onContinueClicked,
                loading = false
            )
            // Skip only calls eventHandler.onSkipClicked; what skipping does is decided by the
            // handler.
            TextActionButton(onClick = { eventHandler.onSkipClicked() }) {
                Text(text = stringResource(id = R.string.onboarding_skip))
            }
        }
    }
}

@Composable
fun GoalStep(uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) {
    Column(
        modifier = Modifier.screenInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val scrollState = rememberScrollState()
        // Content column modifiers are applied in this order: status-bar insets, scrolling, then
        // padding on start, top and end only. No bottom padding is added, and weight(1f) hands
        // this column the height the buttons leave.
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .verticalScroll(scrollState)
                .scrollFadingEdge(scrollState)
                .padding(
                    start = LocalDimens.current.screenPaddingHorizontal,
                    top = LocalDimens.current.screenPaddingTop,
                    end = LocalDimens.current.screenPaddingHorizontal
                )
                .weight(1f)
        ) {
            // The header block is inset once more by screenPaddingHorizontal on every side, on top
            // of the outer padding.
            Column(
                modifier = Modifier.padding(LocalDimens.current.screenPaddingHorizontal)
            ) {
                // The logo is drawn at goalLogoSize, followed by a goalLogoSpacing gap before the
                // title.
                ResImage(
                    R.drawable.logo_dorbenor,
                    modifier = Modifier.size(OnboardingComponents.goalLogoSize)
                )
                Spacer(modifier = Modifier.size(OnboardingComponents.goalLogoSpacing))
                Text(
                    text = stringResource(id = R.string.onboarding_goal_title),
                    modifier = Modifier.padding(bottom = LocalDimens.current.titleSpacing),
                    style = LocalAppTypography.current.headlineLarge
                )
                Text(
                    text = stringResource(id = R.string.onboarding_goal_subtitle),
                    style = LocalAppTypography.current.bodyLarge
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    LocalDimens.current.contentSpacing,
                    Alignment.CenterVertically
                )
            ) {
                // One card per entry in uiState.goals, in list order. An empty list leaves only
                // the header above the buttons.
                uiState.goals.forEach { goalItem ->
                    val goal: OnboardingGoal = goalItem.goal
                    // Selected goals get surfaceSelected as the card colour and others get
                    // surfaceContainer, so the card colour and the checkbox both reflect
                    // goalItem.selected.
                    val color = if (goalItem.selected) {
                        LocalAppColors.current.surfaceSelected
                    } else {
                        LocalAppColors.current.surfaceContainer
                    }
                    // onClick is null here, so the checkbox is the only control in the card that
                    // calls the handler.
                    OptionCard(
                        onClick = null,
                        color = color
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = goalItem.title.asString(),
                                modifier = Modifier.weight(1f)
                            )
                            // The checkbox's new checked value is dropped, since onGoalSelected
                            // receives only the goal. The box shows whatever goalItem.selected
                            // holds once the handler has updated state.
                            Checkbox(
                                checked = goalItem.selected,
                                onCheckedChange = { eventHandler.onGoalSelected(goal) }
                            )
                        }
                    }
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingComponents.ContinueButton(
                onClick = eventHandler::onContinueClicked,
                loading = false
            )
            TextActionButton(onClick = { eventHandler.onSkipClicked() }) {
                Text(text = stringResource(id = R.string.onboarding_skip))
            }
        }
    }
}

@Composable
fun NameStep(uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) {
    Column(
        modifier = Modifier.screenInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val scrollState = rememberScrollState()
        // Same split as GoalStep: status-bar insets, scrolling, padding on start, top and end,
        // then weight(1f). Children are centred vertically and horizontally with contentSpacing
        // between them.
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .verticalScroll(scrollState)
                .scrollFadingEdge(scrollState)
                .padding(
                    start = LocalDimens.current.screenPadding,
                    top = LocalDimens.current.screenPadding,
                    end = LocalDimens.current.screenPadding
                )
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                LocalDimens.current.contentSpacing,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.onboarding_name_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalAppTypography.current.headlineMedium
            )
            Text(
                text = stringResource(id = R.string.onboarding_name_hint),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyLarge
            )
            // This adds to the column's own spacing. With a contentSpacing of 16dp, the
            // hint-to-field gap is 48dp: the two arrangement gaps around the spacer plus the
            // spacer itself.
            VerticalSpacer(LocalDimens.current.contentSpacing)
            // The field displays uiState.name.text and passes each edit to onNameChanged, so an
            // edit only appears once the handler writes it back. uiState.name.enabled can lock the
            // field.
            ValueField(
                value = uiState.name.text,
                onValueChange = eventHandler::onNameChanged,
                label = stringResource(id = R.string.onboarding_name_label),
                enabled = uiState.name.enabled,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingComponents.ContinueButton(
                onClick = eventHandler::onContinueClicked,
                loading = false
            )
            TextActionButton(onClick = { eventHandler.onSkipClicked() }) {
                Text(text = stringResource(id = R.string.onboarding_skip))
            }
        }
    }
}

@Composable
fun MailingListSection(eventHandler: OnboardingEventHandler) {
    // Hands the whole newsletter sign-up to NewsletterFlow, tagged with ONBOARDING as both
    // analytics source and origin. Subscribe and skip are routed to the handler.
    NewsletterFlow(
        onSubscribe = { eventHandler.onSubscribe() },
        onSkip = { eventHandler.onSkip() },
        source = AnalyticsEvents.MailingList.Source.ONBOARDING,
        origin = AnalyticsEvents.MailingList.Origin.ONBOARDING,
        backgroundColor = LocalAppColors.current.sheetBackground
    )
}

@Composable
fun WelcomeStep(uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) {
    Box {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content column takes weight(1f), so the Continue button below it keeps its
            // height and sits at the bottom of this column.
            Column(
                modifier = OnboardingComponents.contentPadding(3, Modifier).weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalDimens.current.sectionSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is drawn at welcomeLogoSize, which is separate from the size GoalStep
                // uses.
                ResImage(
                    R.drawable.logo_dorbenor,
                    modifier = Modifier.size(OnboardingComponents.welcomeLogoSize)
                )
                Text(
                    text = stringResource(id = R.string.onboarding_welcome_title),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.displaySmall
                )
                // The subtitle sets textSecondary itself rather than relying on the content colour
                // provided around the pages.
                Text(
                    text = stringResource(id = R.string.onboarding_welcome_subtitle),
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.bodyLarge
                )
                // A rounded card with cardBackground behind the bell, the alarm text and the two
                // note rows. The background is drawn before the padding, so it covers the padded
                // area too.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            LocalAppColors.current.cardBackground,
                            RoundedCornerShape(LocalDimens.current.cardCornerRadius)
                        )
                        .padding(
                            horizontal = LocalDimens.current.contentSpacing,
                            vertical = LocalDimens.current.cardPaddingVertical
                        ),
                    verticalArrangement = Arrangement.spacedBy(LocalDimens.current.contentSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ResImage(R.drawable.ic_bell)
                    Text(
                        text = stringResource(id = R.string.onboarding_welcome_alarm),
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.labelLarge
                    )
                    // This Box stacks the hand image over the two rows. Its size comes from the
                    // rows alone, because the overlay uses matchParentSize and does not take part
                    // in sizing.
                    Box {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing)
                        ) {
                            // The background comes first in the chain, so it fills the whole row,
                            // including any height that minimumInteractiveComponentSize adds. The
                            // inner padding sits inside that area.
                            Text(
                                text = stringResource(id = R.string.onboarding_welcome_note),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        LocalAppColors.current.surfaceContainer,
                                        RoundedCornerShape(LocalDimens.current.itemCornerRadius)
                                    )
                                    .minimumInteractiveComponentSize()
                                    .padding(LocalDimens.current.itemSpacing),
                                textAlign = TextAlign.Center,
                                style = LocalAppTypography.current.labelLarge
                            )
                            Text(
                                text = stringResource(id = R.string.onboarding_welcome_hint),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        LocalAppColors.current.surfaceContainer,
                                        RoundedCornerShape(LocalDimens.current.itemCornerRadius)
                                    )
                                    .minimumInteractiveComponentSize()
                                    .padding(LocalDimens.current.itemSpacing),
                                textAlign = TextAlign.Center,
                                style = LocalAppTypography.current.labelLarge
                            )
                        }
                        // Hand drawn over the two option rows, pointing at them
                        Box(modifier = Modifier.matchParentSize()) {
                            // fillMaxHeight with ContentScale.FillHeight scales the hand to the
                            // two rows' combined height. It is pinned to the top-end corner, so it
                            // overlaps their right side.
                            ResImage(
                                R.drawable.ic_pointing_hand,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .align(Alignment.TopEnd),
                                contentScale = ContentScale.FillHeight
                            )
                        }
                    }
                }
            }
            // No loading argument is passed here, so the button's default applies.
            OnboardingComponents.ContinueButton(
                onClick = eventHandler::onContinueClicked
            )
        }
    }
}

/** The pages' texts and icons take the theme's light text colour on the dark gradient, unless they set their own. */
@Composable
fun OnboardingPager(
    uiState: OnboardingUiState, eventHandler: OnboardingEventHandler
) = CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) {
    // The gradient fills the screen, with the backgroundGradient colours spread as a top-to-bottom
    // vertical gradient.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(*LocalAppColors.current.backgroundGradient))
    ) {
        // page is the AnimatedContent target. Each change fades the old page out while the new one
        // fades in.
        val page = uiState.page
        // PageContent receives targetPage, not page, so during a transition the outgoing copy
        // keeps rendering its own page.
        AnimatedContent(
            targetState = page,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { targetPage ->
            PageContent(targetPage, uiState, eventHandler)
        }
        // The close button shows only while showControls is true, and never on the Subscribe page.
        // On that page PlanList takes a close callback of its own that calls the same handler
        // method.
        if (uiState.showControls.value && uiState.page != OnboardingPage.Subscribe) {
            // Padding is applied outside the status-bar inset. The button is therefore offset from
            // the top-start corner by closeButtonPadding plus the status-bar height.
            Box(
                modifier = Modifier
                    .padding(LocalDimens.current.closeButtonPadding)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .align(Alignment.TopStart)
            ) {
                IconButton(
                    onClick = eventHandler::onCloseClicked
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
    // PlanList sits outside the gradient Box and appears on the upgrade page only, while
    // subscription is non-null. A null subscription shows no plan list. The subscription captured
    // here is the one forwarded to onSubscriptionSelected.
    if (uiState.page == OnboardingPage.Subscribe) uiState.subscription.value?.let { subscription ->
        PlanList(
            onSubscribe = { eventHandler.onSubscriptionSelected(subscription) },
            onClose = { eventHandler.onCloseClicked() },
            null
        )
    }
}

@Composable
fun VideoStep(uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The video fills the width with Zoom scaling, and onVideoFinished is called through the
        // handler when the player reports it has finished.
        VideoPlayer(
            modifier = Modifier.fillMaxWidth(),
            onFinished = eventHandler::onVideoFinished,
            scale = VideoPlayerScale.Zoom
        )

        // Continue is overlaid at the bottom centre, and only while uiState.showControls is true.
        if (uiState.showControls.value) {
            OnboardingComponents.ContinueButton(
                onClick = eventHandler::onContinueClicked,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun RatingStep(eventHandler: OnboardingEventHandler) {
    // Unlike most other steps, there is no screenInsetsPadding on the outer column. Only the
    // scrolling column applies status-bar insets.
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .verticalScroll(scrollState)
                .scrollFadingEdge(scrollState)
                .padding(
                    start = LocalDimens.current.screenPadding,
                    top = LocalDimens.current.screenPadding,
                    end = LocalDimens.current.screenPadding
                )
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                LocalDimens.current.contentSpacing,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header row has a fixed height of ratingHeaderHeight and is laid out as leaves,
            // title, leaves, with listPadding on both sides.
            Row(
                modifier = Modifier
                    .padding(horizontal = LocalDimens.current.listPadding)
                    .height(OnboardingComponents.ratingHeaderHeight)
            ) {
                // Left leaves are the right ones mirrored horizontally
                ResImage(
                    R.drawable.im_rating_leafs,
                    modifier = Modifier
                        .fillMaxHeight()
                        .scale(scaleX = -1f, scaleY = 1f)
                )
                // weight(1f) gives the title whatever width the two leaf images leave, and
                // fillMaxHeight matches it to the header height.
                AutoSizeText(
                    text = stringResource(id = R.string.onboarding_rating_title),
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.titleLarge
                )
                // scaleX of 1f draws the image as stored; only the left copy is flipped.
                ResImage(
                    R.drawable.im_rating_leafs,
                    modifier = Modifier
                        .fillMaxHeight()
                        .scale(scaleX = 1f, scaleY = 1f)
                )
            }
            // Three fixed review cards, each with five stars and one string resource. Nothing in
            // them depends on uiState.
            RatingStars(
                text = R.string.onboarding_rating_one
            )
            RatingStars(
                text = R.string.onboarding_rating_two
            )
            RatingStars(
                text = R.string.onboarding_rating_three
            )
        }
        // This step offers only Continue, with no skip button below it.
        OnboardingComponents.ContinueButton(
            onClick = eventHandler::onContinueClicked
        )
    }
}

@Composable
fun RatingStars(@StringRes text: Int) {
    // The card draws a surfaceContainer rounded background under the padding, with stars above the
    // text and contentSpacing between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surfaceContainer,
                RoundedCornerShape(LocalDimens.current.itemCornerRadius)
            )
            .padding(
                horizontal = LocalDimens.current.cardPaddingHorizontal,
                vertical = LocalDimens.current.contentSpacing
            ),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.starSpacing)
        ) {
            // Always exactly five stars, all tinted starTint. The count does not depend on any
            // input.
            for (i in 0 until 5) {
                ResIcon(
                    R.drawable.ic_star,
                    tint = LocalAppColors.current.starTint
                )
            }
        }
        // text is a string resource id, as marked by @StringRes on the parameter, and it is
        // resolved here with stringResource.
        Text(
            text = stringResource(id = text),
            textAlign = TextAlign.Center
        )
    }
}
