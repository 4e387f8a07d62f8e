package app.theme

/** The theme's dimensions (the object that ThemeLocals.dimensions provides) under the name that UiScreens reads. */
typealias AppDimensions = app.theme3.AppDimens
