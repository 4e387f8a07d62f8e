/*
 * Acts as one Function2 whose caseId picks which composable body runs. Each handled case casts the
 * first argument to a Composer and the second to an Int change mask, then either emits its element
 * or skips the group. Only cases 0, 7 and 14 are handled. Any other caseId fails only when
 * invoked, not at construction.
 */
package app.debug

import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.unit.LayoutDirection
import app.cache.reset.CacheTokenBus
import androidx.compose.runtime.Composer
import app.sleep2.ParserBase
import androidx.compose.ui.graphics.SolidColor
import iconpack.IconPack
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.resources.StringResources
import theme.ThemeLocals
import org.threeten.bp.LocalDateTime as DateTime
import androidx.compose.ui.unit.Density

// Several two-argument lambdas in one class; caseId selects which one runs.
class FunctionDispatcher(val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each handled case returns Unit, as a composable lambda does.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> {
            val composer = first as Composer
            val changed = second as Int
            // When the mask's low two bits equal 2, nothing changed, so the body runs only if
            // shouldExecute still asks for it. For example, changed = 6 gives 6 and 3 = 2. Bit 0
            // is passed through as the second flag.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                la.l_2.f("Days to generate", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 6, 0, 262142)
            } else {
                // Skipping the group keeps the composer's group positions consistent with the
                // previous composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ua_2.d("Override tone frequency (unoptimized):", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                m4_2.b(IconPack.labeledIcon(), StringResources.stringResource(2131951965, composer), null, 0L,
                    composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
