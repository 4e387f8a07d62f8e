/*
 * Holds the tone pages' sizes: a fixed 80 dp width, with spacing, icon size, corner radius and an
 * equal padding on all four edges taken from AppDimens.
 */
package app.screens

import androidx.compose.foundation.layout.PaddingValues as EdgePadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppDimens

object ToneDimens {
    val width: Dp
    val spacing: Dp
    val padding: EdgePadding
    val iconSize: Dp
    val cornerRadius: Dp

    init {
        width = 80.dp
        spacing = AppDimens.spacing
        val paddingSize = AppDimens.padding
        padding = EdgePadding(paddingSize, paddingSize, paddingSize, paddingSize)
        iconSize = AppDimens.iconSize
        cornerRadius = AppDimens.cornerRadius
    }
}
