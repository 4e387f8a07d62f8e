package sq

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's switch under the short name that the compiled bodies call; it hands on to Material 3's Switch. */
object f_2 {
    /** Switch(checked, onCheckedChange, modifier, enabled): bit 2 of [mask] leaves the modifier out, bit 3 enables it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun B(
        checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, colors: Any?,
        interactionSource: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            Switch(
                checked, onCheckedChange as (Boolean) -> Unit, if (mask and 4 != 0) Modifier else modifier ?: Modifier,
                enabled = mask and 8 != 0 || enabled,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
