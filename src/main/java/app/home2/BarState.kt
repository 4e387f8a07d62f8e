package app.home2

import androidx.compose.ui.graphics.Color

/** The home screen's support bar draws the banner that the view model holds. */
typealias BarState = AdBanner

/** The bar's background: the banner's gradient colours. */
val AdBanner.backgroundColor: List<Color>
    get() = background
