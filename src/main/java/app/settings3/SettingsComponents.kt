/*
 * Builds the settings screen from a list of SettingsListItem values, dispatching each one in
 * SettingsItem to a toggle row, a clickable row, a nested titled group or a debug area.
 * SettingsScreen and SettingsGroupSection walk their lists by index so that each row can look at
 * the one before it and draw a divider line between two consecutive SettingsDivider items. Every
 * row ends up in SettingsCard, which lays out an optional icon, a weighted title and subtitle
 * column and trailing content such as a chevron or switch. Clicks never change state here; each
 * row hands its item back through onSettingsItemAction.
 */
package app.settings3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import java.util.Locale

import app.colorstate.valueFor

import theme.LocalColors
import app.theme3.LocalDimensions
import theme.LocalTypography

/*SettingsComponents.kt
- Composable UI components of Settings screen

- SettingsItem:
Composable function that takes a SettingsListItem and draws a Settings item from it
*/

@Composable
fun SettingsGroupSection(
    group: SettingsGroup,
    onSettingsItemAction: (SettingsListItem) -> Unit,
) {
    // Heading is a string resource id resolved here, while the footer uses asString(); a null in
    // either hides that text in TitledSection.
    val heading = group.heading?.let { stringResource(it) }
    val footerText = group.footerText?.asString()

    TitledSection(
        title = heading,
        modifier = Modifier.animateContentSize(),
        subtitle = footerText,
    ) {
        // The whole list and an index go to SettingsListRow instead of the item alone, because the
        // row needs the previous item to decide whether to draw a divider.
        group.items.forEachIndexed { index, _ ->
            SettingsListRow(group.items, index, onSettingsItemAction)
        }
    }
}

@Composable
fun ConstraintContainer(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    // fillMaxWidth is added after the caller's modifier, so the container spans the full width on
    // top of whatever the caller set.
    ConstraintLayout(modifier.fillMaxWidth(), content = content)
}

@Composable
fun TitledSection(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color = LocalColors.current.sectionBackground,
    content: @Composable ColumnScope.() -> Unit,
) {
    // spacedBy puts the section spacing between the header, the rounded card and the footer, and
    // only around the parts that are present.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sectionSpacing),
    ) {
        if (title != null) {
            // Locale.ROOT keeps the uppercasing the same on every device language, so a title
            // containing 'i' is not turned into a Turkish dotted capital.
            Text(
                text = title.uppercase(Locale.ROOT),
                modifier = Modifier.padding(horizontal = LocalDimensions.current.paddingMedium),
                style = LocalTypography.current.sectionHeader.copy(color = LocalColors.current.textSecondary),
            )
        }

        // clip comes before background so the fill is cut to the rounded corners; in the reverse
        // order the corners would stay square.
        Column(
            Modifier
                .clip(RoundedCornerShape(LocalDimensions.current.cornerRadius))
                .background(backgroundColor)
        ) {
            content()
        }

        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(
                    horizontal = LocalDimensions.current.paddingLarge,
                    vertical = LocalDimensions.current.paddingSmall,
                ),
                color = LocalColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.footnote,
            )
        }
    }
}

@Composable
fun Divider(modifier: Modifier) {
    // Same as DividerDefault with no inset, except that the caller must pass a modifier.
    DividerLine(0.dp, modifier)
}

@Composable
fun DividerDefault(
    modifier: Modifier = Modifier,
) {
    DividerLine(0.dp, modifier)
}

/**
 * The height is one pixel divided into dp. At a density of 2.75 this gives 1/2.75 ≈ 0.36dp, which
 * renders as exactly one pixel on any screen.
 */
@Composable
fun DividerLine(startPadding: Dp, modifier: Modifier) {
    // One physical pixel thick line
    Spacer(
        modifier
            .fillMaxWidth()
            .padding(start = startPadding)
            .height(Dp(1f / LocalDensity.current.density))
            .background(SettingsDefaults.dividerColor)
    )
}

@Composable
fun ResourceText(id: Int, modifier: Modifier = Modifier) {
    UppercaseText(stringResource(id), modifier)
}

@Composable
fun UppercaseText(text: String, modifier: Modifier) {
    // remember(text) caches the uppercased string and recomputes it only when text changes.
    val uppercaseText = remember(text) { text.uppercase(Locale.ROOT) }
    val style = SettingsDefaults.headerStyle()
    Text(
        text = uppercaseText,
        modifier = modifier.padding(SettingsDefaults.headerPadding()),
        style = style,
    )
}

@Composable
fun SettingsItem(
    item: SettingsListItem,
    onSettingsItemAction: (SettingsListItem) -> Unit,
) {
    // The item's type picks the row. A SettingsGroup recurses into SettingsGroupSection, so groups
    // can nest. Every callback forwards the item itself rather than a new value, so the handler
    // must read the item's current state.
    when (item) {
        is TitledToggleItem -> SwitchItem(
            title = item.title.asString(),
            checked = item.enabled,
            onCheckedChange = { onSettingsItemAction(item) },
            enabled = true
        )
        is ClickableItem -> SettingsButton(
            title = item.title.asString(),
            subtitle = item.subtitle?.asString(),
            icon = item.icon,
            enabled = item.enabled,
            onClick = { onSettingsItemAction(item) })
        is SettingsGroup -> SettingsGroupSection(item, onSettingsItemAction)
        is DebugSpaceItem -> SettingsDefaults.DebugSpace(onClick = { onSettingsItemAction(item) })
    }
}

@Composable
fun SettingsScreen(
    title: String,
    items: List<SettingsListItem>,
    onSettingsItemAction: (SettingsListItem) -> Unit,
    onBackButtonClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // The rows' titles take the theme's light text colour (SettingsDefaults.titleStyle), so the screen
    // lies on the theme's dark background.
    Column(Modifier.fillMaxSize().background(LocalColors.current.background).systemBarsPadding()) {
        BackNavigationTopBar(title, onBackButtonClick, null)
        // Padding is start, top, end, bottom; only the bottom uses the larger padding.
        LazyColumn(
            contentPadding = PaddingValues(
            LocalDimensions.current.paddingMedium,
            LocalDimensions.current.paddingMedium, // Top padding
            LocalDimensions.current.paddingMedium,
            LocalDimensions.current.paddingLarge
            ),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.listItemSpacing),
            content = {
                items(items.size) { i: Int ->
                    val item = items[i]
                    // getOrNull returns null for the first item (i - 1 = -1), so a list never
                    // starts with a divider line. For [Divider, Divider, X], a line is drawn only
                    // before index 1.
                    val prevItem = items.getOrNull(i - 1)
                    val splitLine = item is SettingsDivider && prevItem is SettingsDivider
                    if (splitLine) DividerDefault()
                    SettingsItem(item, onSettingsItemAction)
                }
            })
        // Extra caller content is placed after the list, inside the same padded column.
        content()
    }
}


@Composable
fun SettingsButton(
    onClick: () -> Unit,
    title: String,
    subtitle: String? = null,
    icon: Int? = null,
    enabled: Boolean = true,
) = SettingsCard(
    title = title,
    subtitle = subtitle,
    icon = icon,
    onClick = onClick,
    enabled = enabled,
) {
    // The chevron is shown only on enabled buttons, so a disabled row has no trailing arrow.
    if (enabled) {
        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = LocalColors.current.textColor)
    }
}

/**
 * A subtitleId of 0 stands for no subtitle and is never passed to stringResource.
 */
@Composable
fun ResourceButton(
    onClick: () -> Unit,
    titleId: Int,
    showChevron: Boolean,
    subtitleId: Int,
    enabled: Boolean = true,
) = ClickableSettingsItem(
    onClick = onClick,
    title = stringResource(titleId),
    showChevron = showChevron,
    subtitle = if (subtitleId != 0) stringResource(subtitleId) else null,
    icon = null,
    enabled = enabled
)

/**
 * Unlike SettingsButton, the caller chooses whether the chevron shows, whatever the enabled state.
 * The default text style still follows enabled.
 */
@Composable
fun ClickableSettingsItem(
    onClick: () -> Unit,
    title: String,
    showChevron: Boolean,
    subtitle: String? = null,
    icon: Int?,
    enabled: Boolean = true,
    textStyle: TextStyle = SettingsDefaults.titleStyle(enabled),
) {
    SettingsCard(
        title = title,
        subtitle = subtitle,
        icon = icon,
        enabled = enabled,
        onClick = onClick,
        textStyle = textStyle,
    ) {
        if (showChevron) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = LocalColors.current.textColor)
        }
    }
}

@Composable
fun SettingsCard(
    title: String,
    subtitle: String? = null,
    icon: Int? = null,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    textStyle: TextStyle = SettingsDefaults.titleStyle(enabled),
    content: @Composable RowScope.() -> Unit,
) {
    val horizontalPadding = SettingsDefaults.horizontalPadding
    val verticalPadding = LocalDimensions.current.paddingSmall
    val baseModifier = Modifier.fillMaxWidth()
    // When onClick is null the row gets no clickable modifier and no ripple. clickable comes
    // before padding, so the padded area is part of the touch target. defaultMinSize keeps short
    // rows at the minimum item height.
    Row(
        modifier = (if (onClick != null) baseModifier.clickable(enabled = enabled, onClick = onClick) else baseModifier)
            .defaultMinSize(minHeight = SettingsDefaults.minItemHeight)
            .padding(PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(SettingsDefaults.iconSize),
            )
        }

        // weight(1f) gives the text column all width left over after the icon and the trailing
        // content, which keeps the trailing content pinned to the end.
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
            )

            // An empty subtitle is treated like null, so it takes no vertical space. Otherwise it
            // is cut to two lines, and its colour follows the enabled state.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalTypography.current.itemSubtitle.copy(
                        color = LocalColors.current.subtitleText.valueFor(enabled)
                    ),
                )
            }
        }

        content()
    }
}

@Composable
fun SettingsListRow(
    items: List<SettingsListItem>,
    index: Int,
    onSettingsItemAction: (SettingsListItem) -> Unit,
) {
    // index must be within items; the previous item is looked up with getOrNull, so index 0 works.
    val item = items[index]
    val previousItem = items.getOrNull(index - 1)
    // Two consecutive SettingsDivider items are separated by a line
    if (item is SettingsDivider && previousItem is SettingsDivider) {
        DividerDefault()
    }
    SettingsItem(item = item, onSettingsItemAction = onSettingsItemAction)
}

/**
 * Fixed-height gap taken from the theme dimensions, with no width of its own.
 */
@Composable
fun VerticalSpacer() =
    Spacer(
        modifier = Modifier
            .height(LocalDimensions.current.spacerHeight)
    )


@Composable
fun SwitchItem(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    // Tapping anywhere on the row reports the flipped value, and the Switch reports its own change
    // too, so both paths deliver the new state. For example, with checked = false a tap on the row
    // calls onCheckedChange(true).
    SettingsCard(
        title = title,
        subtitle = null,
        icon = null,
        enabled = true,
        onClick = { onCheckedChange(!checked) }
    ) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
