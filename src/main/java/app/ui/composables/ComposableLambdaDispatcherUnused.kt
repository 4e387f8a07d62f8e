// Branches of ComposableLambdaDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ComposableLambdaDispatcher.kt.
package app.ui.composables

import i1.*
import androidx.compose.foundation.text.selection.d2_2
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.e0_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.n3_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.m0_2
import androidx.compose.ui.text.TextRange
import app.breath.Breath
import com.dorbenor.app.R
import com.dorbenor.ui.bar.ActionBarButtons
import components.AppIcons
import components.AppText
import d0.m1_2
import drawables.Drawables
import androidx.compose.runtime.Composer
import icons.IconVectors
import insets.EmptyInsets
import strings.Strings
import style.StyleValues

// Shared lambda body; `kind` selects which composable content, saver or measure call it performs.
class ComposableLambdaDispatcherUnused(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each kind reads only what it needs from p0 and p1. Measure kinds use both, most state kinds
     * use p1 alone, and composable kinds treat p0 as the Composer and p1 as the change flags.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            1 -> (p1 as d2_2).d.get()
            2 -> {
                val state = p1 as n3_2
                val first = state.b()
                val second = (state.e.value as e0_2).e
                val range = state.a
                // state.a is read both as a field, through range, and through the call a(), and
                // both results end up in the returned list.
                listOf(first, second, range.a, range.b, state.a())
            }
            // Kinds 3 to 6 and 8 to 11 forward p1 as an Int to one of four Measurable methods, and
            // they pair up on the same call: 3 and 10 use U, 4 and 9 use r, 5 and 11 use c, and 6
            // and 8 use q.
            3 -> (p0 as Measurable).U(p1 as Int)
            4 -> (p0 as Measurable).r(p1 as Int)
            5 -> (p0 as Measurable).c(p1 as Int)
            6 -> (p0 as Measurable).q(p1 as Int)
            7 -> (p1 as SheetState).d.g.value as SheetValue
            8 -> (p0 as Measurable).q(p1 as Int)
            9 -> (p0 as Measurable).r(p1 as Int)
            10 -> (p0 as Measurable).U(p1 as Int)
            11 -> (p0 as Measurable).c(p1 as Int)
            12 -> {
                val state = p0 as s1.b_2
                val value = p1 as TextFieldValue
                val text = m0_2.a(value.a, m0_2.a, state)
                val selection = value.b
                // The result lists the text entry first and the selection entry second, each
                // passed through m0_2.a with the same state; the selection value.b is wrapped as a
                // TextRange before its own m0_2.a call.
                arrayListOf(text, m0_2.a(TextRange(selection), m0_2.p, state))
            }
            15 -> {
                val composer = p0 as Composer
                composer.W(1120239290)
                val insets = EmptyInsets()
                composer.p(false)
                // The insets object is made between W(1120239290) and p(false), and it is returned
                // only after both calls.
                insets
            }
            16 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // Kinds 16 to 19 use the same change-flag test as the composable branches of the
                // other dispatchers, and kinds 17 and 18 emit exactly the same content.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    m4_2.b(IconVectors.actionIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.Q()
                }
                Unit
            }
            17 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ActionBarButtons.Content(0, composer)
                } else {
                    composer.Q()
                }
                Unit
            }
            18 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ActionBarButtons.Content(0, composer)
                } else {
                    composer.Q()
                }
                Unit
            }
            19 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val icon = Drawables.vectorIcon()
                    val description = Strings.resource(2131951965, composer)
                    // Kind 19 is the only icon branch here that passes a description, a string
                    // resource, together with MinimumInteractiveModifier.a as the modifier.
                    m4_2.b(icon, description, MinimumInteractiveModifier.a, 0L, composer, 384, 8)
                } else {
                    composer.Q()
                }
                Unit
            }
            20 -> (p1 as m1_2).a.h()
            21 -> {
                val sum = p0 as Double
                val breath = p1 as Breath
                // Adds each breath's duration to a running Double, in the shape a fold takes:
                // starting at 0.0 with breaths of 4.0 and 6.0 gives 10.0.
                sum + breath.duration
            }
        }
    }
}
