/*
 * Picks one of two callbacks by kind. Kind 1 maps a Modifier and a Boolean to the value a_2.b
 * returns, using the selected or unselected palette background and RectangleShape. Any other kind
 * looks up a string resource and passes it to ua_2.d, centered in the message text style, then
 * returns Unit. p4 is never read, and the casts throw if callers pass other types.
 */
package androidx.compose.foundation.text.selection

import i1.*
import android.content.Context
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import com.dorbenor.app.R
import kotlin.coroutines.CoroutineContext
import app.ui.dailywavescape.LayoutConstants
import app.theme3.AppColors
import theme.Dimens
import app.theme3.TextStyles
import theme.ThemeLocals
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

class z_2(
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        when (kind) {
            // p1 must be a Modifier, p2 a Boolean and p3 a Composer. The branch returns whatever
            // a_2.b produces rather than Unit.
            1 -> {
                val prev = p1 as Modifier
                val selected = p2 as Boolean
                val composer = p3 as Composer
                composer.W(694327289)
                val next = androidx.compose.foundation.a_2.b(
                    prev,
                    if (selected) {
                        AppColors.palette.selectedBackground
                    } else {
                        AppColors.palette.unselectedBackground
                    },
                    RectangleShape,
                )
                composer.p(false)
                next
            }

            else -> {
                // p1 is not read in this branch. p2 must be an Int resource id, which P resolves
                // to the text shown.
                val resId = p2 as Int
                val composer = p3 as Composer
                val text = a.a_2.P(resId, composer)
                val style = TextStyles.message
                ua_2.d(
                    text, null, 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 3, null, style, composer,
                    0, 196608, 97278,
                )
                Unit
            }
        }
}
