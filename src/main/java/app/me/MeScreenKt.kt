/*
 * Builds a profile screen in Jetpack Compose from one UI state object and sends every tap to one
 * event handler. MeContent is the entry point: it lays out a fixed run of section composables in a
 * scrolling column, passing each one the state, the handler, or lambdas that call handler methods.
 * Most sections sit on TitledSection, which draws an uppercased header, an optional arrow button
 * and a body; ActionItem adds a clickable icon row under that header. Several sections pick what
 * to show from the state, so data goes in as state and comes out only as callbacks.
 */
@file:JvmName("MeScreenKt")

package app.me

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorbenor.app.R
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.me.FollowUsItem
import com.dorbenor.app.ui.me.MeUiState.SubscriptionState
import kotlinx.collections.immutable.ImmutableList
import com.dorbenor.app.ui.me.MeUiState as SoundsUiState
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import app.ui.common.ConstraintContainer
import app.ui.newsletter.NewsletterWidget
import app.ui.common.DividerDefault
import app.ui.common.SectionDivider
import app.ui.premium.PremiumBadge
import app.screen.AppButton

/**
 * Uses the same string as both the section header and the single clickable row, so the label
 * appears twice.
 */
@Composable
fun BetaTesterSection(onBetaTesterClicked: () -> Unit) {
    // No onClick is passed, so the header gets no arrow button and only the row below reacts to
    // taps.
    TitledSection(
        title = stringResource(R.string.settings_beta_tester)
    ) {
        Text(
            text = stringResource(R.string.settings_beta_tester),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onBetaTesterClicked)
        )
    }
}

/**
 * Shows the current target as an ActionItem row, or a placeholder subtitle when none is set.
 */
@Composable
fun TargetSection(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    val model = uiState.target.value
    // A present model maps to (id, value); a null model maps to (null, target_empty text). For
    // example, a model with id "A" and value "B" shows "A" above "B", while no model shows only
    // the placeholder line.
    val (value, subtitle) = model?.let { it.id to it.value }
        ?: (null to stringResource(R.string.target_empty))

    ActionItem(
        title = stringResource(R.string.settings_save_changes_target),
        onClick = { eventHandler.onTargetClicked() },
        value = value,
        subtitle = subtitle,
        iconRes = R.drawable.ic_target
    )
}

/**
 * Chooses between a debug panel and DividerDefault.Content. The choice is made from debugMode on
 * every recomposition, so toggling that state swaps the two.
 */
@Composable
fun DebugSection(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    if (uiState.debugMode.value) {
        val dimens = LocalAppDimens.current
        // Only this branch pads the block with the medium start and end spacing and the
        // extra-large bottom spacing.
        ConstraintContainer(
            title = stringResource(R.string.settings_debug_mode),
            modifier = Modifier.padding(
                start = dimens.spacingMedium,
                end = dimens.spacingMedium,
                bottom = dimens.spacingExtraLarge
            )
        ) {
            Text(
                text = stringResource(R.string.settings_debug_mode),
                modifier = Modifier.clickable { eventHandler.onDebugToolClicked() }
            )
        }
    } else {
        // While debug mode is off, the section is reduced to this element, and taps on it go to
        // onDebugSpaceClicked instead of onDebugToolClicked.
        DividerDefault.Content(onClick = { eventHandler.onDebugSpaceClicked() })
    }
}

/**
 * Takes its items and callbacks as parameters rather than the whole state, so it reads nothing
 * from the UI state itself.
 */
@Composable
fun DiscoverSection(
    items: ImmutableList<DiscoverItem>,
    onMoreClick: () -> Unit,
    onItemClick: (DiscoverItem) -> Unit
) {
    // Passing onMoreClick makes TitledSection add the arrow button next to the header.
    TitledSection(
        title = stringResource(R.string.me_discover_title),
        onClick = onMoreClick
    ) {
        items.forEach { item ->
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
            )
        }
    }
}

@Composable
fun HelpSection(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    TitledSection(
        title = stringResource(R.string.me_help_title)
    ) {
        // Rows follow the order of the help list. An empty list still draws the header with no
        // rows under it.
        uiState.help.value.forEach { item ->
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { eventHandler.onHelpItemClick(item) }
            )
        }
    }
}

/**
 * Needs no state: its rows come from the FollowUsItem enum.
 */
@Composable
fun FollowUsSection(onItemClick: (FollowUsItem) -> Unit) {
    TitledSection(
        title = stringResource(R.string.me_follow_us_title)
    ) {
        // entries lists every enum constant in declaration order, so adding a constant adds a row
        // here with no other change.
        FollowUsItem.entries.forEach { item ->
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
            )
        }
    }
}

@Composable
fun InsightsSection(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    // Unlike HelpSection, an empty insights list hides the whole section, header included.
    if (uiState.insights.value.isNotEmpty()) {
        TitledSection(
            title = stringResource(R.string.me_insights_title),
            onClick = { eventHandler.onInsightsMoreClicked() }
        ) {
            // Each insight gives one row for its titleRes string and, when title is non-null, a
            // second row. Both rows send the same item to onInsightClick.
            uiState.insights.value.forEach { item ->
                Text(
                    text = stringResource(item.titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { eventHandler.onInsightClick(item) }
                )
                // The article's title under its category, as the insights card shows them.
                item.title?.let { Text(text = it, modifier = Modifier.fillMaxWidth().clickable { eventHandler.onInsightClick(item) }) }
            }
        }
    }
}

@Composable
fun PrivacySection(
    uiState: SoundsUiState,
    onPrivacyClick: () -> Unit
) {
    TitledSection(
        title = stringResource(R.string.settings_privacy),
        onClick = onPrivacyClick
    ) {
        // Every row calls the same onPrivacyClick as the header arrow, so the item is not passed
        // on.
        uiState.privacy.value.forEach { item ->
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onPrivacyClick)
            )
        }
    }
}

/**
 * Each child reads its own slice of uiState, so the handler and state are the only inputs shared
 * by all sections.
 */
@Composable
fun MeContent(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    // Sections appear in the order they are called below. The Column scrolls because together they
    // can be taller than the screen. spacedBy only puts gaps between children that emit layout, so
    // a hidden section leaves no extra gap. Its texts and icons read light on the page's dark background.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) { Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.sectionSpacing)
    ) {
        // nameOrEmpty gives NameHeader a non-null string, and NameHeader treats "" as no name set.
        NameHeader(
            name = uiState.nameOrEmpty.value,
            onEditClick = { eventHandler.onSettingsClick() }
        )
        DiscoverSection(
            items = uiState.discover.value,
            onMoreClick = { eventHandler.onDiscoverMoreClick() },
            onItemClick = { item -> eventHandler.onItemClick(item) }
        )
        // The newsletter sign-up card, until it is dismissed (MailingListActions kind 5) or an address is stored.
        if (uiState.showMailingWidget.value) {
            // The dismiss lambda builds a MailingListActions for kind 5 and invokes it right away,
            // on each tap.
            NewsletterWidget(onDismissClick = { MailingListActions(eventHandler, 5).invoke() })
        }
        // A hidden AnimatedBanner still takes a slot in the column until its exit animation ends.
        AnimatedBanner(uiState, eventHandler)
        HelpSection(uiState, eventHandler)
        ProgressBanner(uiState, eventHandler)
        TargetSection(uiState, eventHandler)
        InsightsSection(uiState, eventHandler)
        PrivacySection(uiState, onPrivacyClick = { eventHandler.onPrivacyClick() })
        FollowUsSection(
            onItemClick = { item -> eventHandler.onItemClick(item) }
        )
        BetaTesterSection(onBetaTesterClicked = { eventHandler.onBetaTesterClicked() })
        SubscriptionSection(
            uiState,
            onSubscribe = { eventHandler.onSubscribe() },
            onRestore = { eventHandler.onRestore() },
            onManageSubscriptionClick = { eventHandler.onManageSubscriptionClick() }
        )
        DebugSection(uiState, eventHandler)
    } }
}

/**
 * Animates the banner out by shrinking its height while fading. Because the height shrinks, the
 * sections below move up smoothly instead of jumping when showBanner turns false.
 */
@Composable
fun AnimatedBanner(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    AnimatedVisibility(
        visible = uiState.showBanner.value,
        exit = shrinkVertically() + fadeOut()
    ) {
        Text(
            text = stringResource(R.string.me_title_progress),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { eventHandler.onBannerClick() }
        )
    }
}

@Composable
fun ProgressBanner(
    uiState: SoundsUiState,
    eventHandler: DiscoverTarget
) {
    // The section appears only when progress is a ProgressAvailable instance; any other value
    // renders nothing.
    if (uiState.progress.value is ProgressAvailable) {
        // Both texts are null, so ActionItem's text column stays empty and the row shows only the
        // icon under the header.
        ActionItem(
            title = stringResource(R.string.me_title_progress),
            onClick = { eventHandler.onRecordingsClick() },
            value = null,
            subtitle = null,
            iconRes = R.drawable.ic_fav_recordings
        )
    }
}

/**
 * Shows the name greeting on the left and a settings icon button on the right.
 */
@Composable
fun NameHeader(
    name: String,
    onEditClick: () -> Unit
) {
    val dimens = LocalAppDimens.current
    Row(
        modifier = Modifier
            .padding(top = dimens.spacingExtraLarge)
            .padding(horizontal = dimens.spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take all width the icon button leaves, so a long name wraps
        // instead of pushing the button off screen. An empty name selects me_set_name_title;
        // otherwise the name is formatted into me_user_name_title.
        Text(
            text = if (name.isEmpty()) stringResource(R.string.me_set_name_title)
                  else stringResource(R.string.me_user_name_title, name),
            modifier = Modifier.weight(1f),
            style = LocalTextStyles.current.headline
        )
        // The icon's contentDescription is what accessibility services announce for this button.
        IconButton(onClick = onEditClick) {
            Icon(
                imageVector = Icons.Filled.Settings,
                contentDescription = stringResource(R.string.settings_title)
            )
        }
    }
}

/**
 * Chooses between two layouts based on subscriptionState.
 */
@Composable
fun SubscriptionSection(
    uiState: SoundsUiState,
    onSubscribe: () -> Unit,
    onRestore: () -> Unit,
    onManageSubscriptionClick: () -> Unit
) {
    // Only PREMIUM leads to the manage layout; every other state goes to the purchase card.
    if (uiState.subscriptionState.value == SubscriptionState.PREMIUM) {
        TitledSection(
            title = stringResource(2131951633)
        ) {
            ManageSubscriptionSection(onManageSubscriptionClick)
        }
    } else {
        Box(modifier = Modifier.subscriptionCard()) {
            // The raw state is passed on because SubscriptionOptions shows its name on the
            // subscribe button.
            SubscriptionOptions(onSubscribe, onRestore, uiState.subscriptionState.value)
        }
    }
}

/**
 * Draws the premium badge, a divider and a manage link inside one subscriptionCard column.
 */
@Composable
fun ManageSubscriptionSection(onManageSubscriptionClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .subscriptionCard()
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            val dimens = LocalAppDimens.current
            PremiumBadge(
                modifier = Modifier.padding(horizontal = dimens.spacingLarge, vertical = dimens.spacingMedium)
            )
            SectionDivider(modifier = Modifier.padding(horizontal = dimens.spacingSmall))
            // clickable is applied before padding, so the touch target and ripple cover the padded
            // area, not just the glyphs.
            Text(
                text = stringResource(R.string.Manage_your_subscriptions),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onManageSubscriptionClick)
                    .padding(horizontal = dimens.spacingLarge, vertical = dimens.spacingMedium),
                style = LocalTextStyles.current.linkText
            )
        }
    }
}

/**
 * Centres a badge, a description and two stacked buttons inside the subscription card.
 */
@Composable
fun SubscriptionOptions(
    onSubscribe: () -> Unit,
    onRestore: () -> Unit,
    subscriptionState: SubscriptionState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val dimens = LocalAppDimens.current
        PremiumBadge(modifier = Modifier.padding(vertical = dimens.spacingMedium))
        Text(
            text = stringResource(2131951631),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.spacingExtraLarge),
            textAlign = TextAlign.Center,
            style = LocalTextStyles.current.descriptionText
        )
        // The vertical padding separates the buttons from the text above, and spacedBy places the
        // buttonSpacing gap only between the two buttons.
        Column(
            modifier = Modifier.padding(vertical = dimens.spacingLarge),
            verticalArrangement = Arrangement.spacedBy(dimens.buttonSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Subscribe button
            AppButton(
                onClick = onSubscribe,
                containerColor = LocalAppColors.current.primaryButton
            ) {
                Text(text = subscriptionState.name)
            }
            // Restore button
            AppButton(
                onClick = onRestore,
                containerColor = LocalAppColors.current.secondaryButton
            ) {
                Text(text = stringResource(R.string.Manage_your_subscriptions))
            }
        }
    }
}

/**
 * Body composable for every titled section, drawn under the header row. onClick defaults to null,
 * which leaves the header without a button.
 */
@Composable
fun TitledSection(
    title: String,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Column {
        val dimens = LocalAppDimens.current
        Row(
            modifier = Modifier.padding(PaddingValues(horizontal = dimens.spacingMedium)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val spacing = dimens.spacingSmall
            Text(
                text = title.uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .padding(PaddingValues(spacing)),
                style = LocalTextStyles.current.sectionTitle.copy(color = LocalAppColors.current.sectionTitle)
            )
            // The arrow is purely decorative (null contentDescription); the button's onClick
            // carries the action.
            if (onClick != null) {
                TextButton(
                    onClick = onClick,
                    contentPadding = PaddingValues(spacing)
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }
        }
        // Content is placed after the header row inside the same Column, so sections stack as
        // header, then body, with no gap between them.
        content()
    }
}

/**
 * Wraps a single clickable row in a TitledSection without onClick, so the header never shows an
 * arrow and the whole row handles the tap.
 */
@Composable
fun ActionItem(
    title: String,
    onClick: () -> Unit,
    value: String?,
    subtitle: String?,
    iconRes: Int
) {
    TitledSection(title = title) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null
            )
            Column {
                // Each text is skipped when null, so a row can show value only, subtitle only,
                // both, or neither. For example, TargetSection with no target shows only the
                // subtitle.
                if (value != null) {
                    Text(text = value)
                }
                if (subtitle != null) {
                    Text(text = subtitle)
                }
            }
        }
    }
}
