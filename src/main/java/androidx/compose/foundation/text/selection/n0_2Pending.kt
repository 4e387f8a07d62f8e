// Branches of n0_2 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 14: created by app/storage/tasks/SwitchLambda.kt (not built); its body needs rg.k (exists nowhere).
// Moved verbatim from n0_2.kt.
package androidx.compose.foundation.text.selection

import i1.*
import android.content.SharedPreferences
import androidx.compose.material3.f6_2
import androidx.compose.material3.jb_2
import androidx.compose.material3.kb_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.m6
import androidx.compose.material3.ua_2
import androidx.compose.material3.v7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.settings.BedtimeReminder
import app.settings.BelmeniaSettings
import app.json.JsonFactory

/**
 * Each value of `a` picks one behaviour, and `b` and `c` must hold the types that branch casts
 * them to. A mismatched pair only fails, with ClassCastException, when that branch runs.
 */
class n0_2Pending(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch except 9 and 10 reads `a1` as the composer and `a2` as the bit flags in
     * `changed`.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (a) {
            14 -> {
                val changed = (a2 as Number).toInt()
                val composer = a1 as Composer
                // Unlike the other branches, this one tests `(changed and 3) == 2` together with
                // `composer.z()`. It calls `composer.Q()` only when both hold, and otherwise
                // always draws `content`.
                if ((changed and 3) == 2 && composer.z()) {
                    composer.Q()
                    return Unit
                } else {
                    val content = b as q1.b_2
                    content.invoke(c as rg.k, composer, 0)
                    return Unit
                }
            }
        }
    }

    /**
     * The arguments arrive as (c, b, a) and are stored as (a, b, c), with `b` limited to `q1.b_2`.
     */
    constructor(c: Any?, b: q1.b_2, a: Int) : this(a, b, c)
}
