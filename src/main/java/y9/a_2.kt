package y9

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Foundation's window-inset modifiers under the short name that the compiled bodies call. */
object a_2 {
    /** Modifier.navigationBarsPadding() */
    @JvmStatic
    fun I(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
