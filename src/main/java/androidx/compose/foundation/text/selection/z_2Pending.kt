// Branches of z_2 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 2: created by app/sleep/ui/SleepTimerDefaults.java (not built); its body needs uo.i1_2 (exists nowhere).
// Moved verbatim from z_2.kt.
package androidx.compose.foundation.text.selection

import i1.*
import android.content.Context
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import app.sleep.ui.ChartDefaults
import com.dorbenor.app.R
import kotlin.coroutines.CoroutineContext
import app.ui.dailywavescape.LayoutConstants
import theme.AppColorScheme
import app.theme3.AppColors
import theme.Dimens
import app.theme3.TextStyles
import theme.ThemeLocals
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp

/**
 * Function object whose invoke meaning is picked by kind; each branch casts p1–p4 to its own types
 * and throws ClassCastException when a caller passes others.
 */
class z_2Pending(
    val kind: Int,
) : tr.m_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        when (kind) {
            2 -> {
                val prev = p1 as Modifier
                val selected = p2 as Boolean
                val composer = p3 as Composer
                composer.W(-890449694)
                // The brush is built before the branch, so selected and unselected paths share the
                // same accent brush; only the unselected path adds 1.5f.
                val brush = uo.i1_2.H(AppColors.palette.accent, 0.0f, 0.0f, 14)
                val next = if (selected) {
                    androidx.compose.foundation.a_2.a(prev, brush, null, 6)
                } else {
                    prev.border(1.5.dp, brush, CircleShape)
                }
                composer.p(false)
                next
            }

            else -> throw IllegalArgumentException("z_2Pending kind $kind")
        }
}
