package theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme3.AppColors
import styles.GradientColors

/**
 * The colours that the Compose screens read through LocalAppColors (LocalColors), as Colors, taken from the app's
 * colour set (AppColors) where it holds the role: light content on the dark screens, the accent for what is chosen.
 */
class ScreenColors(colors: AppColors = AppColors.Default) {
    private fun c(packed: Long) = Color(packed.toULong())

    val accent = c(colors.brandAccent)
    val primary = accent
    val secondary = c(colors.iconSecondary)
    val tertiary = c(colors.brandAccentSoft)
    val warning = Color(0xFFF2C94C)

    val background = c(colors.gradientEnd)
    val onBackground = c(colors.white)
    val surface = c(colors.gradientStart)
    val surfaceContainer = c(colors.whiteFaint)
    val surfaceSelected = c(colors.whiteAlt)
    val scrim = c(colors.scrim)
    val gradientStart = c(colors.gradientStart)
    val gradientEnd = c(colors.gradientEnd)
    val backgroundGradient: Array<Pair<Float, Color>> = arrayOf(0f to gradientStart, 1f to gradientEnd)

    val textPrimary = c(colors.white)
    val textColor = textPrimary
    val bodyText = textPrimary
    val buttonText = textPrimary
    val sectionTitle = textPrimary
    val titleColor = textPrimary
    val textSecondary = c(colors.whiteMedium)
    val secondaryText = textSecondary
    /** A settings row's subtitle; faded on a disabled row (valueFor). */
    val subtitleText = textSecondary
    val linkHighlight = accent
    val linkMuted = textSecondary

    val cardBackground = c(colors.whiteSubtle)
    val panelBackground = c(colors.whiteSubtle)
    val sectionBackground = c(colors.whiteSubtle)
    val itemBackground = c(colors.whiteSubtle)
    val labelBackground = c(colors.whiteFaint)
    val sheetBackground = surface
    val upgradeBackground = background
    val lorsaZoBackground = background
    val highlightContainer = c(colors.brandAccentSoft)
    val rawShading = c(colors.blackHalf)
    val border = c(colors.whiteLight)
    val outline = border
    val panelBorder = border
    val sheetOutline = border
    val chipBorder = border

    val buttonBackground = accent
    val primaryButton = accent
    /** The primary filled button: the accent with a light label. */
    val primaryButtonStyle = app.style.ButtonStyle(primaryButton, buttonText)
    val secondaryButton = c(colors.whiteAlt)
    val circleButtonColor = c(colors.whiteAlt)
    val debugButtonBackground = c(colors.whiteAlt)
    val rippleColor = c(colors.whiteAlt)

    /** The gradients that the gradient buttons draw: enabled, disabled (faint) and secondary. */
    val buttonGradient: GradientColors = colors.primaryGradient
    val disabledButtonGradient: GradientColors = colors.tertiaryGradient
    val secondaryButtonGradient: GradientColors = colors.secondaryGradient

    /** The chart's axis labels and values. */
    val labelText = textSecondary
    val valueText = textPrimary

    /** The outlined text fields' colours: light text, placeholder and icons, the accent for the focused border and the cursor. */
    @Composable
    fun outlinedTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = textPrimary,
        unfocusedTextColor = textPrimary,
        cursorColor = accent,
        focusedBorderColor = accent,
        unfocusedBorderColor = border,
        focusedLabelColor = accent,
        unfocusedLabelColor = textSecondary,
        focusedPlaceholderColor = textSecondary,
        unfocusedPlaceholderColor = textSecondary,
        focusedTrailingIconColor = textPrimary,
        unfocusedTrailingIconColor = textPrimary,
    )

    val chipBackground = c(colors.whiteFaint)
    val chipSelected = accent
    val chipUnselected = c(colors.whiteFaint)
    val selected = accent
    val selectedColor = textPrimary
    val unselectedColor = textSecondary
    val icon = textPrimary
    val iconActive = textPrimary
    val iconInactive = c(colors.whiteSemi)
    val navSelected = textPrimary
    val navUnselected = c(colors.whiteSemi)
    val navUnselectedOnCircle = c(colors.whiteMedium)
    val starTint = warning

    /** The roles read as AppColors.palette.x. */
    val selectedBackground = surfaceSelected
    val unselectedBackground = cardBackground
    val chartGuide = surfaceContainer
    val iconTint = icon
    val mutedText = textSecondary
    val badgeBackground = tertiary

    val disabled = c(colors.whiteSemi)
    val selectedSurface = surfaceSelected
    val titleShadow = c(colors.shadow)
    val textHighlight = accent
    /** The notification primer's background gradient, its description text and its mock prompt's buttons. */
    val gradientPrimary = backgroundGradient
    val secondaryColor = textSecondary
    val promptButtonBackground = surfaceContainer
    /** The content colours, read as colors.content.primary. */
    val content = ContentColors(primary = textPrimary)
    /** The filled buttons' colours (the accent, light label; faint when disabled), and the text buttons'. */
    val primaryButtonColors = ButtonColors(primaryButton, buttonText, disabled, textSecondary)
    val actionColors = primaryButtonColors
    val secondaryButtonColors = ButtonColors(Color.Transparent, textPrimary, Color.Transparent, disabled)
    /** The old upgrade screen's background: the screens' gradient. */
    val upgradeBackgroundGradient: Array<Pair<Float, Color>> = backgroundGradient
    /** The text fields' cursor. */
    val cursor = CursorColors(color = accent)
    /** The loading spinners. */
    val loadingIndicator = IndicatorColors(color = accent)
    /** The soundscape mixer's sheet. */
    val mixer = MixerColors(background = surface, accent = accent)
    /** The colours a soundscape can take (its icon's background). */
    val iconBackgrounds: List<Color> = AppColors.Companion.miniDesigns.map { Color(it) }
}

/** The colours of the soundscape mixer's sheet. */
class MixerColors(val background: Color, val accent: Color)

/** The colour of the text fields' cursor. */
class CursorColors(val color: Color)

/** The colour of a loading spinner. */
class IndicatorColors(val color: Color)

/** The colours of content on the screens' surfaces. */
class ContentColors(val primary: Color)

/** The screens' colours. */
val LocalAppColors = staticCompositionLocalOf { ScreenColors() }

/** The screens' colours under the second name that screens read. */
val LocalColors = LocalAppColors
