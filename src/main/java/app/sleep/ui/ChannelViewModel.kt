/*
 * Builds a three-part panel inside a ConstraintLayout: optional header and footer bars with a
 * content box between them, stacked as one vertical chain, plus an optional overlay over
 * everything. barSpec styles both bars and supplies both backgrounds, while contentSpec only sets
 * the content height through the PersonalGoalTierConfig constraint block. Passing null drops a bar
 * or the overlay.
 */
package app.sleep.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope

// Header row, content box and footer row chained vertically, with an optional overlay on top
@Composable
fun ConstraintLayoutScope.ChannelViewModel(
    header: (@Composable RowScope.() -> Unit)?,
    barSpec: IndicatorSpec,
    contentSpec: IndicatorSpec,
    content: @Composable BoxScope.() -> Unit,
    footer: (@Composable RowScope.() -> Unit)?,
    overlay: (@Composable BoxScope.() -> Unit)?
) {
    // All four references are created on every call, whether or not the optional slots are shown.
    val (headerRef, contentRef, footerRef, overlayRef) = createRefs()
    // Only header, content and footer form the chain; the overlay stays outside it.
    createVerticalChain(headerRef, contentRef, footerRef, chainStyle = ChainStyle.Packed)
    if (header != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .defaultMinSize(minHeight = barSpec.strokeWidth)
                .background(barSpec.colors.barBackground, RectangleShape)
                .constrainAs(headerRef, InsightsState.alignTop),
            verticalAlignment = Alignment.CenterVertically
        ) {
            header()
        }
    }
    // Keyed on both references and contentSpec, so the block is rebuilt only when one of them
    // changes; it links the content's top to the header's bottom and its bottom to the footer's
    // top.
    val contentConstraints = remember(headerRef, footerRef, contentSpec) {
        PersonalGoalTierConfig(headerRef, footerRef, contentSpec)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(barSpec.colors.contentBackground, RectangleShape)
            .constrainAs(contentRef, contentConstraints),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
    if (footer != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .defaultMinSize(minHeight = barSpec.strokeWidth)
                .background(barSpec.colors.barBackground, RectangleShape)
                .constrainAs(footerRef, InsightsState.alignBottom),
            verticalAlignment = Alignment.CenterVertically
        ) {
            footer()
        }
    }
    if (overlay != null) {
        Box(
            modifier = Modifier.constrainAs(overlayRef, InsightsState.fillParent)
        ) {
            overlay()
        }
    }
}
