package app.theme3

/** The widgets' background colours (packed), from which WidgetColors makes its presets. */
class WidgetPalette(
    @JvmField val primaryBackground: Long,
    @JvmField val secondaryBackground: Long,
    @JvmField val mutedBackground: Long,
    @JvmField val marginalsBackground: Long,
)

/** Where WidgetColors reads its palette: the app's dark screen colours, a lighter panel and a faint tint. */
object ComposeScreens {
    @JvmField
    val palette = WidgetPalette(
        primaryBackground = AppColors.Default.gradientEnd,
        secondaryBackground = AppColors.Default.gradientStart,
        mutedBackground = AppColors.Default.whiteSubtle,
        marginalsBackground = AppColors.Default.gradientEnd,
    )
}
