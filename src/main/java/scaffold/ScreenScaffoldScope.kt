package scaffold

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * The scope that a screen scaffold gives to its page content: where the page title sits while the
 * page scrolls under the top bar.
 */
interface ScreenScaffoldScope {

    /** The page title's current offset, read in the layout phase (Modifier.offset { }). */
    fun titleOffset(): IntOffset

    /** [modifier] for the page's content under the top bar. */
    fun contentModifier(modifier: Modifier): Modifier
}
