/*
 * Draws a bottom navigation bar as two full-width rows stacked at the bottom of one Box, then the
 * buttons inside them. The first row carries the shadow, background and system-bar padding and
 * reports the bar height; the second row has no background and is drawn over it. Both rows keep
 * one weighted slot per item, so a given index lands in the same column in each row and is
 * compared with selectedIndex there. bottomNavigationItem renders one slot either as a raised
 * gradient circle or as a regular icon with a label below, and forwards clicks to a per-index
 * callback.
 */
@file:JvmName("BottomNavigation")

package com.dorbenor.ui.bar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import brushes.gradientBrush
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import labels.formatNavLabel
import navigation.CircleNavItem
import navigation.EmptyNavItem
import navigation.NavItem
import navigation.SpacerNavItem
import spacer.VerticalSpacer
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalTextStyles
import widgets.TintedIcon
import widgets.scaleBy
import widgets.topShadow

@Composable
@JvmName("bottomNavigationBar")
fun bottomNavigationBar(
    onClick: (NavItem, Int) -> Unit, containerColor: Color,
    items: ImmutableList<NavItem>, selectedIndex: Int, modifier: Modifier, enabled: Boolean,
    onWidthChanged: (Int) -> Unit
) {
    // Both rows keep every slot; items drawn by the other row are replaced with empty spacers.
    val circleItems = remember(items) { items.map { if (it is CircleNavItem) EmptyNavItem else it }.toPersistentList() }
    // Only SpacerNavItem entries become EmptyNavItem here, so circle items are drawn only by this
    // second list, while items that are neither circle nor spacer are kept in both lists.
    val nonCircleItems = remember(items) { items.map { if (it is SpacerNavItem) EmptyNavItem else it }.toPersistentList() }
    // Measured sizes of the bar; reset whenever the number of items changes.
    var metrics = remember(items.size) { NavBarMetrics.Empty }
    // Each measurement callback writes the merged metrics back and passes the current width to
    // onWidthChanged, so a height update also reports the width again.
    val updateMetrics = remember {
        { updated: NavBarMetrics ->
            metrics = updated
            onWidthChanged(updated.width)
        }
    }
    // BottomCenter alignment pins both rows to the bottom edge, and the later row is drawn above
    // the earlier one.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { updateMetrics(metrics.copy(width = it.size.width)) },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Shadow and background come before navigationBarsPadding, so the colour also fills the
        // area under the system navigation bar while the items sit above that inset.
        val rowModifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .topShadow(BottomNavigationDefaults.ShadowElevation)
            .background(containerColor)
            .navigationBarsPadding()
            .onGloballyPositioned { updateMetrics(metrics.copy(barHeight = it.size.height)) }

        // No shadow, background or inset here, so the first row shows through around this row's
        // items; IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic
        // height.
        val lazyListModifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            for ((i, item) in circleItems.withIndex()) {
                when (item) {
                    EmptyNavItem -> {
                        // Weight 1f on every slot splits the width evenly: with five items each
                        // slot, spacer or button, gets a fifth of the bar.
                        Spacer(modifier = Modifier.weight(1f, fill = true))
                    }
                    else -> {
                        // Index i is the position in the full items list, so it matches
                        // selectedIndex and is the index passed back through onClick.
                        bottomNavigationItem(
                            title = formatNavLabel(stringResource(item.labelRes)),
                            icon = painterResource(item.iconRes),
                            isSelected = i == selectedIndex,
                            style = if(item is CircleNavItem) BottomNavigationButtonStyle.Circle else BottomNavigationButtonStyle.Regular,
                            badges = item.badges,
                            modifier = Modifier.weight(1f, fill = true),
                            onClick = { onClick(item, i) },
                            enabled = enabled,
                        )
                    }
                }
            }
        }
        Row(
            modifier = lazyListModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A CircleNavItem can reach the else branch only in this loop, so the Circle style is
            // chosen only in this row.
            for ((i, item) in nonCircleItems.withIndex()) {
                when (item) {
                    EmptyNavItem -> {
                        Spacer(modifier = Modifier.weight(1f, fill = true))
                    }
                    else -> {
                        bottomNavigationItem(
                            title = formatNavLabel(stringResource(item.labelRes)),
                            icon = painterResource(item.iconRes),
                            isSelected = i == selectedIndex,
                            style = if(item is CircleNavItem) BottomNavigationButtonStyle.Circle else BottomNavigationButtonStyle.Regular,
                            badges = item.badges,
                            modifier = Modifier.weight(1f, fill = true),
                            onClick = { onClick(item, i) },
                            enabled = enabled,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composes one slot: a clickable column holding either a gradient circle or a plain tinted icon, a
 * small spacer, and a one-line label. Colours animate whenever isSelected flips, and the regular
 * style's ripple radius follows the column's measured height.
 */
@Composable
fun bottomNavigationItem(
    onClick: () -> Unit, title: String, icon: Painter, isSelected: Boolean,
    modifier: Modifier, style: BottomNavigationButtonStyle, badges: ImmutableList<Color>, enabled: Boolean
) {
    val itemWidth = BottomNavigationDefaults.ItemWidth

    val mutColor = LocalAppColors.current.navSelected
    val unselectedColor = LocalAppColors.current.navUnselected
    // Label and regular icon animate between the same two theme colours; the circle icon uses
    // navUnselectedOnCircle instead when not selected.
    val labelColor by animateColorAsState(if (isSelected) mutColor else unselectedColor)
    val iconColor by animateColorAsState(if (isSelected) mutColor else unselectedColor)

    val regularColor = LocalAppColors.current.navSelected
    val circleColor = LocalAppColors.current.navUnselectedOnCircle
    val circleIconColor by animateColorAsState(if (isSelected) regularColor else circleColor)

    // The target is fixed at 1f, so the three graphicsLayer scales below stay at 1 unless this
    // target changes.
    val scale by animateFloatAsState(1f)

    // Held in state so that measuring the column recomposes the item with a new ripple radius;
    // until then it is Dp.Unspecified, and NaN times 0.95 stays unspecified, so the ripple falls
    // back to its default size.
    val iconHeight = remember { mutableStateOf(Dp.Unspecified) }
    val density = LocalDensity.current
    Box(modifier = modifier) {
        // Shared by the column and, in circle style, the circle's own clickable; because the
        // circle's ripple reads this source, a press anywhere in the column also shows the
        // circle's ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The position callback is remembered per density so the same lambda is reused across
        // recompositions; it converts pixels to dp, for example 168 px at density 3 gives 56 dp.
        var columnModifier = Modifier
            .fillMaxHeight()
            .padding(vertical = LocalAppDimens.current.spacingSmall)
            .navigationBarsPadding()
            .onGloballyPositioned(
                remember(density) {
                    { coordinates: LayoutCoordinates ->
                        iconHeight.value = with(density) { coordinates.size.height.toDp() }
                    }
                }
            )
        // The circle button has its own ripple, so the surrounding column shows none.
        when (style) {
            // Unbounded ripple sized from the measured column height: a 56 dp column gives a
            // radius of 53.2 dp.
            BottomNavigationButtonStyle.Regular -> columnModifier = columnModifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = iconHeight.value * 0.95f),
                enabled = enabled,
                onClick = onClick
            )
            BottomNavigationButtonStyle.Circle -> columnModifier = columnModifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
        }
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (style) {
                BottomNavigationButtonStyle.Circle -> {
                    // Offset shifts the circle by CircleButtonOffset without changing its layout
                    // size, so the spacer and label keep their places; the circle is filled with a
                    // gradient built from badges and scales about a point a quarter of its height
                    // from the top.
                    Box(
                        modifier = Modifier
                            .offset(y = BottomNavigationDefaults.CircleButtonOffset)
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                transformOrigin = TransformOrigin(0.5f, 0.25f)
                            )
                            .size(BottomNavigationDefaults.CircleButtonSize)
                            .background(brush = gradientBrush(badges), shape = CircleShape)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(
                                    bounded = false,
                                    radius = BottomNavigationDefaults.CircleButtonSize / 2,
                                    color = BottomNavigationDefaults.CircleRippleColor
                                ),
                                enabled = enabled,
                                onClick = onClick
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Icon drawn 1.2 times larger inside the circle and tinted with
                        // circleIconColor rather than iconColor.
                        TintedIcon(
                            painter = icon,
                            modifier = Modifier.scaleBy(1.2f, 1.2f),
                            tint = circleIconColor,
                            contentDescription = title
                        )
                    }
                    VerticalSpacer(LocalAppDimens.current.spacingExtraSmall)
                }
                BottomNavigationButtonStyle.Regular -> {
                    // The gradient background is added only when badges has entries; with an empty
                    // list the icon is drawn plain with just its tint.
                    TintedIcon(
                        painter = icon,
                        modifier = (if (badges.isNotEmpty()) Modifier.background(brush = gradientBrush(badges), shape = CircleShape) else Modifier)
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                transformOrigin = TransformOrigin(0.5f, 0.5f)
                            ),
                        tint = iconColor,
                        contentDescription = title
                    )
                    VerticalSpacer(LocalAppDimens.current.spacingExtraSmall)
                }
            }
            // Single line, cut with an ellipsis when the slot is narrower than the text, and
            // scaled about its top centre.
            Text(
                text = title,
                modifier = Modifier.graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    transformOrigin = TransformOrigin(0.5f, 0f)
                ),
                color = labelColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyles.current.navLabel
            )
        }
    }
}
