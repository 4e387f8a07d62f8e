package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The app's drawable icons, at the composer's place of the compiled bodies. */
object IconComposables {
    /** The drawable [res] as an icon in the content colour; bit 2 of [mask] leaves [modifier] out. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun icon(
        res: Int, contentDescription: String?, modifier: Modifier?, tint: Any?, size: Any?, rotation: Float,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            Icon(painterResource(res), contentDescription, if (mask and 4 != 0) Modifier else modifier ?: Modifier)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
