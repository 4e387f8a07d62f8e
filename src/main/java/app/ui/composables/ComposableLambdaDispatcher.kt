package app.ui.composables

import i1.*
import androidx.compose.foundation.text.selection.d2_2
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.SheetValue
import androidx.compose.material3.d8_2
import androidx.compose.material3.internal.e0_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.n3_2
import androidx.compose.ui.layout.p0_2
import androidx.compose.ui.text.input.b0_2
import androidx.compose.ui.text.m0_2
import androidx.compose.ui.text.w0_2
import app.breath.Breath
import com.dorbenor.app.R
import com.dorbenor.ui.bar.ActionBarButtons
import components.AppIcons
import components.AppText
import d0.m1_2
import drawables.Drawables
import app.holder.r_2
import icons.IconVectors
import insets.EmptyInsets
import j3.j_2
import strings.Strings
import style.StyleValues
import v1.o_2

// Shared lambda body; `kind` selects which composable content, saver or measure call it performs.
class ComposableLambdaDispatcher(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts its arguments without checking, so arguments of the wrong type for a kind
     * throw ClassCastException. Branches that draw content return Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val modifier = o_2.a
        // Any kind not listed, including 29 and negative values, falls to the last branch and
        // draws the delete icon.
        return when (kind) {
            0 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                // The second argument is true unless the low two bits of `changed` equal 2. For
                // example, changed = 2 gives false, and 0, 1 or 3 give true.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    AppIcons.Icon(IconVectors.actionIcon(), null, 0L, null, composer, 0, 30)
                } else {
                    composer.Q()
                }
                Unit
            }
            1 -> (p1 as d2_2).d.get()
            2 -> {
                val state = p1 as n3_2
                val first = state.b()
                val second = (state.e.value as e0_2).e
                val range = state.a
                // Position is the only thing telling these values apart, so the element order must
                // stay as written.
                listOf(first, second, range.a, range.b, state.a())
            }
            // Kinds 3–6 and 8–11 reuse the same four calls: U in 3 and 10, r in 4 and 9, c in 5
            // and 11, q in 6 and 8. Editing one kind leaves its twin unchanged.
            3 -> (p0 as p0_2).U(p1 as Int)
            4 -> (p0 as p0_2).r(p1 as Int)
            5 -> (p0 as p0_2).c(p1 as Int)
            6 -> (p0 as p0_2).q(p1 as Int)
            // A value of any type other than SheetValue in d.g throws here.
            7 -> (p1 as d8_2).d.g.value as SheetValue
            8 -> (p0 as p0_2).q(p1 as Int)
            9 -> (p0 as p0_2).r(p1 as Int)
            10 -> (p0 as p0_2).U(p1 as Int)
            11 -> (p0 as p0_2).c(p1 as Int)
            12 -> {
                val state = p0 as s1.b_2
                val value = p1 as b0_2
                val text = m0_2.a(value.a, m0_2.a, state)
                val selection = value.b
                // Returns two elements, text first and then the wrapped selection, both converted
                // against the same state.
                arrayListOf(text, m0_2.a(w0_2(selection), m0_2.p, state))
            }
            // Pairs the arguments as given, nulls included.
            13 -> p0 to p1
            14 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                // Kinds 14 and 22 draw nothing; they only make the Q call when the check is false.
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            15 -> {
                val composer = p0 as r_2
                // W here is matched by p(false) before the insets are returned.
                composer.W(1120239290)
                val insets = EmptyInsets()
                composer.p(false)
                insets
            }
            16 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    m4_2.b(IconVectors.actionIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.Q()
                }
                Unit
            }
            17 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Kinds 17 and 18 have identical bodies.
                    ActionBarButtons.Content(0, composer)
                } else {
                    composer.Q()
                }
                Unit
            }
            18 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ActionBarButtons.Content(0, composer)
                } else {
                    composer.Q()
                }
                Unit
            }
            19 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val icon = Drawables.vectorIcon()
                    val description = Strings.resource(2131951965, composer)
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
                // This is a fold step with the running total in p0. For example, 2.5 plus a breath
                // of duration 4.0 gives 6.5. The starting total must be a Double, because a boxed
                // Int throws.
                sum + breath.duration
            }
            22 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            23 -> emptyList<Any?>()
            24 -> {
                // The first argument may be null, but a null second argument throws.
                val maxOffset = p0 as Boolean?
                val minOffset = p1 as Boolean
                maxOffset to minOffset
            }
            // Returns 0.0f whatever the arguments are.
            25 -> 0.0f
            26 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val text = Strings.resource(2131952129, composer)
                    val colors = StyleValues.textColors
                    val align = j_2(3)
                    AppText.Text(text, o_2.a, 0L, align, 1, colors, null, null, composer, 24624, 196)
                } else {
                    composer.Q()
                }
                Unit
            }
            27 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    m4_2.a(Drawables.painter(R.drawable.ic_list_text, 0, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.Q()
                }
                Unit
            }
            28 -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    m4_2.a(
                        Drawables.painter(R.drawable.ic_edit_square, 0, composer),
                        Strings.resource(2131952149, composer),
                        androidx.compose.foundation.layout.d_2.o(modifier, StyleValues.iconSize),
                        0L,
                        composer,
                        0,
                        8,
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            else -> {
                val composer = p0 as r_2
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    m4_2.a(
                        Drawables.painter(R.drawable.ic_delete, 0, composer),
                        Strings.resource(2131952074, composer),
                        androidx.compose.foundation.layout.d_2.o(modifier, StyleValues.iconSize),
                        0L,
                        composer,
                        0,
                        8,
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }
}
