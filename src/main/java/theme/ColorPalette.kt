package theme

/** The recordings screen's colours (ColorPalette.Default), taken from the screens' colour roles. */
class ColorPalette(colors: ScreenColors) {
    /** The "all" category's chip and the chart's bars. */
    val allCategoryTint = colors.accent
    val sheetBackground = colors.sheetBackground
    val footerBackground = colors.cardBackground
    val buttonBorder = colors.border

    companion object {
        val Default = ColorPalette(ScreenColors())
    }
}
