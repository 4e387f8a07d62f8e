// Branches of ComposableLambdaDispatcher whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 0: created by app/ui/composables/JournalItemComposables.kt (not built); its body needs components.AppIcons and icons.IconVectors (exist nowhere).
// Kinds 26, 27, 28 and 29 (the last branch): created by app/dream/DreamStyles.java (not built); their bodies need strings.Strings, style.StyleValues, components.AppText, drawables.Drawables (exist nowhere).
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
import androidx.compose.ui.text.m0_2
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
import androidx.compose.ui.text.style.TextAlign
import strings.Strings
import style.StyleValues
import androidx.compose.ui.Modifier

// Shared lambda body; `kind` selects which composable content, saver or measure call it performs.
class ComposableLambdaDispatcherPending(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Every branch treats p0 as the Composer and p1 as the Int of change flags, and returns Unit.
     * Kinds 0, 26, 27 and 28 have their own branches; any other kind, including 29, reaches the
     * else branch and draws the delete icon rather than failing.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The bare Modifier companion is the starting point that kind 28 and the else branch hand
        // to d_2.o with StyleValues.iconSize; kinds 0, 26 and 27 do not use this value.
        val modifier = Modifier
        return when (kind) {
            0 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // The second argument to N is false only when the low two bits of changed equal 2.
                // For example, changed = 6 gives 6 and 3 = 2, so false, while changed = 1 gives
                // true, with changed and 1 = 1. Every branch repeats this test, and when N returns
                // false it calls only Q and draws nothing.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    AppIcons.Icon(IconVectors.actionIcon(), null, 0L, null, composer, 0, 30)
                } else {
                    composer.Q()
                }
                Unit
            }
            26 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The label text comes from a string resource read through the composer, and
                    // it is drawn centred in the colours from StyleValues.textColors.
                    val text = Strings.resource(2131952129, composer)
                    val colors = StyleValues.textColors
                    val align = TextAlign.Center
                    AppText.Text(text, Modifier, 0L, align, 1, colors, null, null, composer, 24624, 196)
                } else {
                    composer.Q()
                }
                Unit
            }
            27 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Kind 27 passes null in the second slot, where kind 28 and the else branch
                    // pass a string resource, and it leaves the modifier slot null instead of
                    // passing the sized modifier.
                    m4_2.a(Drawables.painter(R.drawable.ic_list_text, 0, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.Q()
                }
                Unit
            }
            28 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Kind 28 and the else branch differ only in drawable and string resource: the
                    // edit square here and the delete icon below.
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
                val composer = p0 as Composer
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
