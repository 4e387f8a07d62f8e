package theme

import app.theme3.LocalAppDimens as AppDimensLocal

/** The app's dimensions (app.theme3.AppDimens) under the names that this package's screens read. */
val LocalDimens = AppDimensLocal
val LocalAppDimens = AppDimensLocal
val LocalDimensions = AppDimensLocal

/** The app's dimensions under the name that this package's screens read. */
typealias Dimens = app.theme3.AppDimens
