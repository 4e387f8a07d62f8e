/*
 * Builds the app's Compose buttons and clickable surfaces. Several of them are one Row or Box
 * whose modifier chain clips to a shape, paints a fill, adds clickable with a ripple and then pads
 * the content. That order keeps the fill and the ripple inside the shape and puts the padding
 * inside the touch area. Colours and sizes come from theme composition locals or AppDimens
 * defaults. Several variants provide a RippleConfiguration through CompositionLocalProvider so the
 * plain ripple() inside picks it up. ShadowButton, IconButton and DefaultButton only fix arguments
 * for ClickableCard, SurfaceButton and OutlinedField.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import styles.GradientColors
import app.graphics.gradientBrush
import app.graphics.linearGradientBrush
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.AppPalette
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import app.theme3.defaultButtonModifier
import com.dorbenor.app.R

/**
 * Passes shadowColor to ClickableCard as the container colour, so the whole card is filled with
 * it. When disabled, the fill is the ButtonDefaults disabled container colour instead. The caller
 * must pass a modifier, since there is no default.
 */
@Composable
fun ShadowButton(
    onClick: () -> Unit,
    shadowColor: Color,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    rippleColor: Color = AppPalette.Default.rippleColor,
    content: @Composable RowScope.() -> Unit,
) {
    ClickableCard(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = shadowColor),
        enabled = enabled,
        shape = shape,
        interactionSource = interactionSource,
        contentPadding = contentPadding,
        rippleColor = rippleColor,
        content = content,
    )
}

/**
 * Box that clips to shape, paints the enabled or disabled container colour and takes clicks, with
 * the content centred in an inner Row. The caller's modifier comes first in the chain, so any size
 * set there bounds the clip, the fill and the touch area.
 */
@Composable
fun ClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    rippleColor: Color = AppPalette.Default.rippleColor,
    content: @Composable RowScope.() -> Unit,
) {
    // Clip comes before background and clickable, so the fill only needs RectangleShape and the
    // ripple is cut to the same shape. Here the ripple colour is passed straight to ripple()
    // rather than through LocalRippleConfiguration. With enabled false, taps are ignored and no
    // ripple shows.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (enabled) colors.containerColor else colors.disabledContainerColor, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                enabled = enabled,
                onClickLabel = null,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The minimum size and contentPadding are on the inner Row, so the Box wraps them and the
        // whole padded area is clickable.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

// Circular shadow image with an inner filled circle that is clickable only when onClick is set.
@Composable
fun CircleShadow(modifier: Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true) {
    // The Button role is added only when onClick is present, matching the clickable added below.
    // With onClick null, enabled has no effect.
    Box(modifier = modifier.semantics { if (onClick != null) role = Role.Button }) {
        Image(
            painter = painterResource(R.drawable.bg_circle_shadow),
            contentDescription = "",
            modifier = Modifier.fillMaxSize().aspectRatio(1f),
            contentScale = ContentScale.FillBounds,
        )
        // The 2.5.dp inset leaves a ring of the shadow image visible around the filled circle, and
        // clipping before background makes the fill round.
        var circleModifier: Modifier = Modifier
            .fillMaxSize()
            .padding(2.5.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.circleButtonColor, RectangleShape)
        if (onClick != null) {
            circleModifier = circleModifier.clickable(enabled = enabled, onClick = onClick)
        }
        Box(modifier = circleModifier)
    }
}

/**
 * Gradient Row without clipping, so the fill and the ripple cover the full rectangle, and with no
 * enabled parameter it always takes clicks. Example: width = 120.dp gives a 120 dp wide row with
 * zero padding. Dp.Unspecified leaves the width to modifier and content and keeps
 * ButtonDefaults.ContentPadding.
 */
@Composable
fun ColoredButton(
    onClick: () -> Unit,
    colors: GradientColors,
    modifier: Modifier = Modifier,
    width: Dp,
    rippleConfiguration: RippleConfiguration = appRippleConfiguration(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // remember is keyed on width, so the width applied follows the current argument, as does
    // widthUnspecified below.
    val buttonWidth = remember(width) { mutableStateOf(width) }
    // An unspecified width keeps the default button padding; a fixed width drops it.
    val widthUnspecified = width == Dp.Unspecified
    val contentPadding = if (widthUnspecified) {
        ButtonDefaults.ContentPadding
    } else {
        PaddingValues(horizontal = 0.dp, vertical = 0.dp)
    }
    // The plain ripple() below reads LocalRippleConfiguration, so the provided rippleConfiguration
    // sets its colour and alpha.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        Row(
            modifier = modifier
                .then(if (widthUnspecified) Modifier else Modifier.width(buttonWidth.value))
                .background(linearGradientBrush(colors))
                .clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Icon without a content description inside a SurfaceButton, which supplies the Button role. Its
 * name matches material3's IconButton, which is why ActionBar spells out the package.
 */
@Composable
fun IconButton(icon: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    SurfaceButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(imageVector = icon, contentDescription = null)
    }
}

@Composable
fun SurfaceButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    // The outer box carries the Button role and the caller's size. The click target is the inner
    // circle-clipped box, which is only as large as its content, so taps elsewhere in the outer
    // box are not handled.
    BoxWithConstraints(
        modifier = modifier.semantics { role = Role.Button },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.clip(CircleShape).clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * Back-arrow icon button inset by the theme's iconButtonPadding, sized by iconButtonSize and
 * aligned to the start edge.
 */
@Composable
fun ActionBar(onClick: () -> Unit) {
    Box(modifier = Modifier.padding(LocalAppDimens.current.iconButtonPadding)) {
        // Fully qualified so it resolves to the material3 component rather than this file's
        // IconButton.
        androidx.compose.material3.IconButton(
            onClick = onClick,
            modifier = Modifier.size(LocalAppDimens.current.iconButtonSize).align(Alignment.CenterStart),
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}

/**
 * Gradient button whose enabled default follows whether onClick is set. Passing null therefore
 * gives the disabled gradient and no clicks.
 */
@Composable
fun OutlinedField(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    colors: GradientColors = LocalAppColors.current.buttonGradient,
    enabled: Boolean = onClick != null,
    shape: Shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
    rippleConfiguration: RippleConfiguration = appRippleConfiguration(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    minSize: DpSize = DpSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight),
    content: @Composable RowScope.() -> Unit,
) {
    val appColors = LocalAppColors.current
    // Keyed on enabled, colors and the theme colours, so the brush is rebuilt only when one of
    // them changes. For example, enabled = false switches to appColors.disabledButtonGradient
    // whatever colors holds.
    val brush = remember(enabled, colors, appColors) {
        gradientBrush(if (enabled) colors else appColors.disabledButtonGradient)
    }
    // The label reads in the theme's dark text colour on the light fill; on the faint disabled fill it keeps the light content colour.
    val labelColor = if (enabled) Color(AppColors.Default.textPrimary.toULong()) else LocalContentColor.current
    // Providing LocalContentColor lets Icon and Text inside the content take labelColor without
    // being told.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration, LocalContentColor provides labelColor) {
        // If enabled is forced true while onClick is null, taps still show a ripple but
        // onClick?.invoke() does nothing.
        Row(
            modifier = modifier
                .defaultMinSize(minWidth = minSize.width, minHeight = minSize.height)
                .clip(shape)
                .background(brush, RectangleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.Button,
                ) { onClick?.invoke() }
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Same layout as OutlinedField, but the fill is always the theme's buttonGradient whatever enabled
 * is, and no content colour is provided. Its default minimum height is 48.dp rather than
 * ButtonDefaults.MinHeight.
 */
@Composable
fun ContainerCard(
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean = onClick != null,
    shape: Shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
    rippleConfiguration: RippleConfiguration = appRippleConfiguration(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    minSize: DpSize = DpSize(ButtonDefaults.MinWidth, 48.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Not remembered, so the brush is built again from the current theme colours on each
    // recomposition.
    val brush = linearGradientBrush(LocalAppColors.current.buttonGradient)
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        Row(
            modifier = modifier
                .defaultMinSize(minWidth = minSize.width, minHeight = minSize.height)
                .clip(shape)
                .background(brush, RectangleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.Button,
                ) { onClick?.invoke() }
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Row with no fill, only clipping, a ripple and padding, so the parent's background shows through.
 * Its default ripple takes LocalContentColor at the call site, with fixed alpha values for the
 * ripple states.
 */
@Composable
fun Panel(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
    rippleConfiguration: RippleConfiguration = RippleConfiguration(
        LocalContentColor.current,
        RippleAlpha(0.2f, 0.1f, 0.04f, 0.15f),
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Clipping to shape before clickable keeps that ripple inside the rounded corners.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        Row(
            modifier = modifier
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Close icon on an OutlinedField filled with the secondary gradient, sized by
 * defaultButtonModifier() unless a modifier is passed. Because onClick is never null here,
 * OutlinedField's enabled default is true.
 */
@Composable
fun DefaultButton(
    onClick: () -> Unit,
    modifier: Modifier = defaultButtonModifier(),
    colors: GradientColors = LocalAppColors.current.secondaryButtonGradient,
) {
    OutlinedField(onClick = onClick, modifier = modifier, colors = colors) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}
