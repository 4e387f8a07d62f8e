package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme3.TextStyles

/**
 * The text styles that the Compose screens read by role through LocalAppTypography (LocalTypography,
 * LocalTextStyles), each one of the app's sized styles (app.theme3.TextStyles): the regular sans for body text,
 * the medium weight for labels, the semi-bold for titles and buttons, monospace for clocks and debug text.
 */
class AppTypography {
    val displaySmall: TextStyle = TextStyles.textStyleAQ
    val headlineLarge: TextStyle = TextStyles.textStyleAP
    val headlineMedium: TextStyle = TextStyles.textStyleAN
    val headlineSmall: TextStyle = TextStyles.textStyleAL
    val headline: TextStyle = TextStyles.textStyleAN
    val heading: TextStyle = TextStyles.textStyleAL
    val pageTitle: TextStyle = TextStyles.textStyleAN
    val title: TextStyle = TextStyles.textStyleAL
    val titleLarge: TextStyle = TextStyles.textStyleAM
    val titleMedium: TextStyle = TextStyles.textStyleAJ
    val titleSmall: TextStyle = TextStyles.textStyleAI
    val cardTitle: TextStyle = TextStyles.textStyleAK
    val sectionTitle: TextStyle = TextStyles.textStyleAK
    val sectionHeader: TextStyle = TextStyles.textStyleAK
    val itemTitle: TextStyle = TextStyles.textStyleAJ
    val ratingTitle: TextStyle = TextStyles.textStyleAL
    val recordingTitle: TextStyle = TextStyles.textStyleAJ
    val SoundItemTitle: TextStyle = TextStyles.textStyleAJ
    val body: TextStyle = TextStyles.textStyleF
    val bodyLarge: TextStyle = TextStyles.textStyleF
    val bodyMedium: TextStyle = TextStyles.textStyleE
    val bodySmall: TextStyle = TextStyles.textStyleY
    val bodyStyle: TextStyle = TextStyles.textStyleF
    val bodySelected: TextStyle = TextStyles.textStyleAA
    val secondaryBodyStyle: TextStyle = TextStyles.textStyleE
    val descriptionText: TextStyle = TextStyles.textStyleE
    val itemDescription: TextStyle = TextStyles.textStyleE
    val itemSubtitle: TextStyle = TextStyles.textStyleE
    val subtitle: TextStyle = TextStyles.textStyleE
    val SoundItemSubtitle: TextStyle = TextStyles.textStyleY
    val ratingSubtitle: TextStyle = TextStyles.textStyleE
    val statusText: TextStyle = TextStyles.textStyleE
    val fileNameText: TextStyle = TextStyles.textStyleZ
    val caption: TextStyle = TextStyles.textStyleY
    val footnote: TextStyle = TextStyles.textStyleX
    val footerText: TextStyle = TextStyles.textStyleY
    val hint: TextStyle = TextStyles.textStyleY
    val label: TextStyle = TextStyles.textStyleZ
    val labelLarge: TextStyle = TextStyles.textStyleZ
    val labelMedium: TextStyle = TextStyles.textStyleY
    val labelStyle: TextStyle = TextStyles.textStyleZ
    val labelSelected: TextStyle = TextStyles.textStyleAI
    val navLabel: TextStyle = TextStyles.textStyleX
    val chipCount: TextStyle = TextStyles.textStyleY
    val button: TextStyle = TextStyles.textStyleAJ
    val buttonLabel: TextStyle = TextStyles.textStyleAJ
    val buttonText: TextStyle = TextStyles.textStyleAJ
    val link: TextStyle = TextStyles.textStyleAA
    val linkText: TextStyle = TextStyles.textStyleAA
    val clock: TextStyle = TextStyles.textStyleU
    /** The text fields' style: TextStyles builds it (monospace, 18 sp, between R and T) without keeping it. */
    val textStyleS: TextStyle = TextStyles.textStyleQ.copy(fontSize = 18.sp)
    val timeValue: TextStyle = TextStyles.textStyleAP
    val timeLabel: TextStyle = TextStyles.textStyleY
    val numberPicker: TextStyle = TextStyles.textStyleAP
    val debug: TextStyle = TextStyles.textStyleAT
    val debugText: TextStyle = TextStyles.textStyleAT
    val textStyleBE: TextStyle = TextStyles.textStyleE
    /** The notification primer's title, its description and its mock prompt's text. */
    val textStyleAB: TextStyle = TextStyles.textStyleAN
    val textStyleAV: TextStyle = TextStyles.textStyleE
    val textStyleAE: TextStyle = TextStyles.textStyleAJ
    val textStyleFooterBody: TextStyle = TextStyles.textStyleY
    val textStyleFooterTitle: TextStyle = TextStyles.textStyleAI
    val textStyleQ: TextStyle = TextStyles.textStyleQ
    val titleStyle: TextStyle = TextStyles.textStyleAL
    val dialogTitle: TextStyle = TextStyles.textStyleAL
    val dialogBody: TextStyle = TextStyles.textStyleE
    val header: TextStyle = TextStyles.textStyleAN
    val sectionHeaderStyle: TextStyle = TextStyles.textStyleAK
    val subtitleStyle: TextStyle = TextStyles.textStyleE
    val textButtonStyle: TextStyle = TextStyles.textStyleAJ

    /** The styles that screens read without a composition: the badge label and a button's label. */
    companion object {
        val badgeStyle: TextStyle = TextStyles.textStyleZ
        val buttonStyle: TextStyle = TextStyles.textStyleAJ
        /** The new upgrade screen's plan cards: the badge, the plan label, the plan name and its price. */
        val badge: TextStyle = badgeStyle
        val planTitle: TextStyle = TextStyles.textStyleAH
        val bodyBold: TextStyle = TextStyles.textStyleAJ
        val bodyRegular: TextStyle = TextStyles.textStyleF
        /** The night screen's warning: its title and body. */
        val warningTitle: TextStyle = TextStyles.textStyleAJ
        val warningBody: TextStyle = TextStyles.textStyleF
        /** The morning screen's greeting. */
        val screenTitle: TextStyle = TextStyles.textStyleAN
        /** The section header's label and title (AppHelpers.SectionHeader), as the instance holds them. */
        val labelStyle: TextStyle get() = TextStyles.textStyleZ
        val titleStyle: TextStyle get() = TextStyles.textStyleAL
    }
}

/** The screens' text styles. */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** The screens' text styles under the second name that screens read. */
val LocalTypography = LocalAppTypography

/** The screens' text styles under the third name that screens read. */
val LocalTextStyles = LocalAppTypography
