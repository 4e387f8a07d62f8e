/*
 * Describes a banner by its text and button string resource ids and its list of background
 * colours.
 */
package app.home2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class AdBanner(
    @StringRes
    val text: Int,
    @StringRes
    val button: Int,
    val background: ImmutableList<Color>,
)
