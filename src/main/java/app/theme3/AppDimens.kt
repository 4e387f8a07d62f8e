/*
 * Keeps the app's layout sizes as fixed dp constants in one object, which LocalAppDimens hands out
 * as its default, so a screen gets the same numbers whether it names AppDimens directly or reads
 * the composition local. Many names carry the same value, yet each is its own field, so changing
 * one moves only that field's readers. screenPadding and dividerInset declare their getter names
 * explicitly, so Java sees getScreenPadding() and getDividerInset(). One entry is a colour rather
 * than a size.
 */
package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing, padding, corner and size values, provided to screens through LocalAppDimens.
 */
object AppDimens {
    /**
     * 8.dp, like spacingSmall, smallSpacing and several other 8.dp names; they do not read one
     * another, so each keeps its own value when another is changed.
     */
    val spacing: Dp = 8.dp
    /**
     * Padding on every side of the subscription paywall and success columns.
     */
    @get:JvmName("getScreenPadding")
    val screenPadding: Dp = 16.dp
    val spacingBeforeTitle: Dp = 24.dp
    val spacingBeforeBody: Dp = 8.dp
    val itemSpacing: Dp = 12.dp
    val spacingSmall: Dp = 8.dp
    /**
     * The gap between the upgrade screen's rating card, plan cards and buttons; 16.dp.
     */
    val spacingMedium: Dp = 16.dp
    val sectionSpacing: Dp = 24.dp
    val cornerRadius: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    /**
     * Padding of the upgrade screen's column, applied after verticalScroll, so it sits inside the
     * scrolled content and scrolls with it.
     */
    val contentPadding: Dp = 16.dp
    val paddingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val buttonCornerRadius: Dp = 28.dp
    val iconPadding: Dp = 8.dp
    val cardPadding: Dp = 16.dp
    val spacingExtraSmall: Dp = 4.dp
    val smallSpacing: Dp = 8.dp
    val sheetPadding: Dp = 24.dp
    val screenHorizontalPadding: Dp = 16.dp
    val rowSpacing: Dp = 8.dp
    val paddingSmall: Dp = 8.dp
    /**
     * Reads paddingSmall when the object is built, so it is 8.dp and takes any new value given to
     * paddingSmall.
     */
    val smallPadding: Dp = paddingSmall
    val padding: Dp = 16.dp
    val iconSpacing: Dp = 8.dp
    val borderWidth: Dp = 1.dp
    val underlineThickness: Dp = 2.dp

    /** [underlineThickness]'s dp value, as the Java code reads it. */
    fun underlineThicknessValue(): Float = underlineThickness.value
    val tinyPadding: Dp = 2.dp
    val textSpacing: Dp = 4.dp
    val spacingXSmall: Dp = 4.dp
    val screenVerticalPadding: Dp = 24.dp
    val minTouchSize: Dp = 48.dp
    val mediumSpacing: Dp = 16.dp
    val margin: Dp = 16.dp
    val largeSize: Dp = 64.dp
    val itemPaddingVertical: Dp = 12.dp
    val iconSize: Dp = 24.dp
    val iconButtonPadding: Dp = 8.dp
    val edgeWidth: Dp = 2.dp
    val edgePadding: Dp = 16.dp
    val controlSize: Dp = 40.dp
    val chipHeight: Dp = 32.dp
    val cardCornerRadius: Dp = 16.dp
    val buttonPadding: Dp = 16.dp
    val buttonPaddingHorizontal: Dp = 24.dp
    val buttonPaddingVertical: Dp = 12.dp
    val buttonLabelPadding: Dp = 8.dp
    val buttonHeight: Dp = 56.dp
    val bottomPadding: Dp = 32.dp
    val barCornerRadius: Dp = 8.dp
    val topSpacing: Dp = 32.dp
    val titleTopPadding: Dp = 24.dp
    val textBoxHeight: Dp = 120.dp
    val startPadding: Dp = 16.dp
    val spacingXLarge: Dp = 32.dp
    val spacerWidth: Dp = 8.dp
    val spacerHeight: Dp = 8.dp
    val sheetTopSpacing: Dp = 16.dp
    val sheetElevation: Dp = 8.dp
    val sheetBottomSpacing: Dp = 32.dp
    val sectionSpacingTop: Dp = 24.dp
    val sectionSpacingBottom: Dp = 16.dp
    val pickerPadding: Dp = 16.dp
    val paragraphSpacing: Dp = 12.dp
    val panelCornerRadius: Dp = 20.dp
    val pageSpacing: Dp = 16.dp
    val paddingVertical: Dp = 12.dp
    val paddingLarge: Dp = 24.dp
    val paddingExtraSmall: Dp = 4.dp
    val fadeLength: Dp = 16.dp
    /** The bedtime reminder editor (ReminderScreenContent): its column gap, the fade of its time wheel and its save button's least width. */
    val columnSpacing: Dp = 16.dp
    val fadeEdge: Dp = 16.dp
    val buttonMinWidth: Dp = 200.dp
    val paddingHorizontal: Dp = 16.dp
    val mediumPadding: Dp = 16.dp
    val logoSpacing: Dp = 24.dp
    val listSpacing: Dp = 8.dp
    val listItemHeight: Dp = 56.dp
    val largePadding: Dp = 24.dp
    val labelPadding: Dp = 4.dp
    val itemVerticalPadding: Dp = 12.dp
    val itemPaddingHorizontal: Dp = 16.dp
    val itemPadding: Dp = 12.dp
    val itemHorizontalPadding: Dp = 16.dp
    /**
     * Reads itemHorizontalPadding (16.dp) the same way, so the two cannot drift apart.
     */
    val itemStartPadding: Dp = itemHorizontalPadding
    val indicatorHeight: Dp = 4.dp
    val indicatorEndPadding: Dp = 8.dp
    val iconButtonSize: Dp = 40.dp
    val groupSpacing: Dp = 32.dp
    val gapSmall: Dp = 8.dp
    val gapMedium: Dp = 16.dp
    val dropDownHeight: Dp = 240.dp
    @get:JvmName("getDividerInset")
    val dividerInset: Dp = 16.dp
    val cornerSmall: Dp = 8.dp
    val closeButtonPadding: Dp = 8.dp
    val chipSize: Dp = 32.dp
    val cardRadius: Dp = 16.dp
    val buttonSpacing: Dp = 12.dp
    val buttonMinSize: Dp = 48.dp
    val buttonHorizontalPadding: Dp = 24.dp
    val baselineHeight: Dp = 1.dp
    val barHorizontalPadding: Dp = 16.dp
    val bottomBarHeight: Dp = 56.dp
    val cardHorizontalPadding: Dp = 16.dp
    val cardPaddingHorizontal: Dp = 16.dp
    val cardPaddingVertical: Dp = 12.dp
    val cardSpacing: Dp = 12.dp
    val chartCornerRadius: Dp = 16.dp
    val chipCornerRadius: Dp = 16.dp
    val chipSpacing: Dp = 8.dp
    /**
     * The size of the round close button through defaultButtonModifier; 40.dp, like controlSize
     * and iconButtonSize, which are separate fields.
     */
    val closeButtonSize: Dp = 40.dp
    /**
     * The gap between the paywall's and the success screen's items; spacedBy with CenterVertically
     * keeps the whole group centred, so this sets only the space between items.
     */
    val contentSpacing: Dp = 16.dp
    val defaultComponentHeight: Dp = 56.dp
    val footerHorizontalPadding: Dp = 16.dp
    val footerVerticalPadding: Dp = 16.dp
    val itemCornerRadius: Dp = 12.dp
    val listItemSpacing: Dp = 8.dp
    val listPadding: Dp = 16.dp
    val lineSpacing: Dp = 8.dp
    val progressIndicatorSize: Dp = 24.dp
    val screenPaddingHorizontal: Dp = 16.dp
    val screenPaddingTop: Dp = 24.dp
    val starSpacing: Dp = 8.dp
    val titleSpacing: Dp = 8.dp
    val verticalPadding: Dp = 12.dp
    val verticalPaddingSmall: Dp = 8.dp
    val cornerMedium: Dp = 16.dp
    val cornerLarge: Dp = 24.dp
    val cardCorner: Dp = 16.dp
    val guidelineMargin: Dp = 16.dp
    val panelPadding: Dp = 16.dp
    val spacingTiny: Dp = 2.dp
    val spacingExtraLarge: Dp = 32.dp
    val progressStrokeWidth: Dp = 4.dp
    val cornerRadiusLarge: Dp = 16.dp
    val cornerRadiusSmall: Dp = 8.dp
    val cardVerticalPadding: Dp = 12.dp
    val buttonVerticalPadding: Dp = 12.dp
    /** The Me tab's newsletter widget: the space below its privacy text, and its image's and close button's inset. */
    val bottomSpacing: Dp = 8.dp
    val imageOffset: Dp = 16.dp
    /** The sheets' background (AppColors.sheetBackground), read here by the newsletter sheet. */
    val sheetContainerColor: Color = Color(0xFF3D3D3D)
}

/**
 * Reading this local with no provider above gives AppDimens itself. Because it is a static local,
 * providing another value recomposes everything under the provider, not only the composables that
 * read it.
 */
val LocalAppDimens = staticCompositionLocalOf { AppDimens }
