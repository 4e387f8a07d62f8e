package navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme3.GradientPalette
import graphics.ComposeColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * An item of the main bottom bar (com.dorbenor.ui.bar.bottomNavigationBar): the navigation
 * destination [id] that it opens, its label and icon, and the colours of the gradient drawn behind
 * its icon (none for a plain tab).
 */
open class NavItem @JvmOverloads constructor(
    val id: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val badges: ImmutableList<Color> = persistentListOf(),
)

/** The raised round button of the bar, drawn on the app's gradient palette. */
class CircleNavItem(id: Int, @StringRes labelRes: Int, @DrawableRes iconRes: Int) :
    NavItem(id, labelRes, iconRes, GradientPalette.colors.map { Color((it as ComposeColor).value.toULong()) }.toPersistentList())

/** A tab that only the lower row of the bar draws; the upper row leaves its slot empty. */
class SpacerNavItem(id: Int, @StringRes labelRes: Int, @DrawableRes iconRes: Int) : NavItem(id, labelRes, iconRes)

/** An empty slot: each row of the bar puts one where the other row draws the item. */
object EmptyNavItem : NavItem(0, 0, 0)
