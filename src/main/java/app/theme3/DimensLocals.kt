package app.theme3

/** The app's dimensions under the second name that screens read. */
val LocalDimensions = LocalAppDimens
