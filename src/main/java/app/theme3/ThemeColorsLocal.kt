package app.theme3

/** The screens' colours (theme.ScreenColors) under the name that the follow-us sheet reads. */
val LocalThemeColors = theme.LocalAppColors
