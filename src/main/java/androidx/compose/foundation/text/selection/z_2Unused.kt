// Branches of z_2 for kinds no file creates; kept out of the build (not-built.txt).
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape

/**
 * Each kind casts only the parameters it reads and ignores the rest, so a caller must pass exactly
 * the types that the chosen branch expects or the cast throws ClassCastException; an unknown kind
 * throws IllegalArgumentException.
 */
class z_2Unused(
    val kind: Int,
) : tr.m_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        when (kind) {
            // Kind 0 passes all four parameters to x_2 in order, as a coroutine context, an
            // Android context, a SelectedTextType and an f3.b_2, and returns whatever x_2 returns.
            0 -> {
                val context = p1 as CoroutineContext
                val androidContext = p2 as Context
                val type = p3 as SelectedTextType
                val data = p4 as f3.b_2
                x_2(context, androidContext, type, data)
            }

            // Kind 3 reads only p1 and the composer in p3.
            3 -> {
                val prev = p1 as Modifier
                val composer = p3 as Composer
                // This W call is matched by the p(false) below before the result is returned, so
                // no path may return between the two.
                composer.W(-407660386)
                // The colour is read through ThemeLocals.LocalColorScheme at call time, so the
                // result follows whichever AppColorScheme encloses the call.
                val next = androidx.compose.foundation.a_2.b(
                    prev,
                    (composer.j(ThemeLocals.LocalColorScheme) as AppColorScheme).primary,
                    RectangleShape,
                )
                composer.p(false)
                next
            }

            // Kinds 4 and 5 have the same body and emit nothing of their own; they only call Q
            // when N returns false.
            4 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // N gets the low bit of changed and whether the 0x81 bits differ from 128; for
                // example, changed = 128 gives 0 and false, and changed = 1 gives 1 and true.
                if (!composer.N(changed and 1, (changed and 0x81) != 128)) {
                    composer.Q()
                }
                Unit
            }

            5 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (!composer.N(changed and 1, (changed and 0x81) != 128)) {
                    composer.Q()
                }
                Unit
            }

            // Kind 6 shows the String in p2 with the static TextStyles.value style.
            6 -> {
                val value = p2 as String
                val composer = p3 as Composer
                val changed = p4 as Int
                composer.j(ThemeLocals.LocalTextStyles) as TextStyles
                // The changed flags are shifted right by 3 and masked with 0xe before they are
                // passed on; for example, changed = 0x30 gives 6.
                ua_2.d(
                    value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.value, composer,
                    (changed shr 3) and 0xe, 0, 131070,
                )
                Unit
            }

            // Kind 7 reads the index in p2 from ChartDefaults.options; an index outside that list
            // throws IndexOutOfBoundsException, and a second element that is not a Number throws
            // ClassCastException.
            7 -> {
                val selectedIndex = p2 as Int
                val composer = p3 as Composer
                // The pair's second element, as an Int, is what a.a_2.P receives.
                val text = a.a_2.P(
                    ((ChartDefaults.options[selectedIndex] as Pair<*, *>).second as Number).toInt(),
                    composer,
                )
                composer.j(ThemeLocals.LocalTextStyles) as TextStyles
                val style = TextStyles.label
                val textAlign = TextAlign.Center
                la.l_2.f(
                    text, Modifier, 0L, 0L, 0L, textAlign, 0L, 2, false, 2, 0, null, null, style, composer,
                    48, 3120, 120316,
                )
                Unit
            }

            // Kind 8 builds page p2: index 0 is a column holding R.drawable.wavescapes and a
            // title, and any other index is one centred body text.
            8 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                val verticalAlignment = Alignment.Center
                val modifier = Modifier
                // Each branch opens W with its own key and ends with p(false), so the two layouts
                // are never mixed under one key.
                if (index == 0) {
                    composer.W(2138843013)
                    val alignment = Alignment.CenterHorizontally
                    val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    composer.j(ThemeLocals.LocalDimens) as Dimens
                    val columnModifier = androidx.compose.foundation.layout.d_2.x(
                        androidx.compose.foundation.layout.a_2.n(fillWidth, Dimens.contentPadding),
                        verticalAlignment,
                        2,
                    )
                    val measurePolicy = j0.u_2.a(j0.k.c, alignment, composer, 48)
                    // Emits the column's layout node with its measure policy, locals and modifier
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, columnModifier)
                    val factory = androidx.compose.ui.node.k.b
                    composer.a0()
                    // S chooses between passing the factory to k and calling k0; the z calls below
                    // run in both cases.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The key hash is written only when S is set or K differs from the hash taken
                    // above.
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    ia.i_2.e(R.drawable.wavescapes, null, null, null, null, 0.0f, composer, 0, 126)
                    val title = a.a_2.P(2131953112, composer)
                    composer.j(ThemeLocals.LocalTextStyles) as TextStyles
                    val style = TextStyles.title
                    la.l_2.f(
                        title, null, (composer.j(ThemeLocals.LocalColorScheme) as AppColorScheme).primary, 0L, 0L,
                        null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 131066,
                    )
                    // p(true) pairs with the node opened by a0, and p(false) pairs with this
                    // branch's W call, in that order.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.W(2139469709)
                    // A non-zero index reads LayoutConstants.pageTexts directly, so the index must
                    // lie within that list; entry 0 is never read here.
                    val text = a.a_2.P((LayoutConstants.pageTexts[index] as Number).toInt(), composer)
                    composer.j(ThemeLocals.LocalTextStyles) as TextStyles
                    val style = TextStyles.body
                    val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    composer.j(ThemeLocals.LocalDimens) as Dimens
                    la.l_2.f(
                        text,
                        androidx.compose.foundation.layout.d_2.x(
                            androidx.compose.foundation.layout.a_2.n(fillWidth, Dimens.contentPadding),
                            verticalAlignment,
                            2,
                        ),
                        0L, 0L, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 130556,
                    )
                    composer.p(false)
                }
                Unit
            }

            else -> throw IllegalArgumentException("z_2Unused kind $kind")
        }
}
