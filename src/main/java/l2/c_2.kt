package l2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Layout modifiers under the short name that the tree's hand-written composable bodies call; each
 * hands on to the library.
 */
object c_2 {
    /** Modifier.fillMaxSize() */
    @JvmStatic
    fun Y(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
