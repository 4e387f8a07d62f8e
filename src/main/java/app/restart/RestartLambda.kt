package app.restart

/** The restart lambda of the composables (app.ui.RestartLambda) under the package that UiScreens names. */
typealias RestartLambda = app.ui.RestartLambda
