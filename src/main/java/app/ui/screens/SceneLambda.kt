/*
 * Runs one of several fixed row bodies, chosen by the index given at construction, behind a single
 * three-argument function. invoke casts its arguments to a RowScope, a Composer and an Int of
 * flags. It then tests bits of those flags through composer.N. If that passes, it calls one label
 * helper with a fixed text; otherwise it calls composer.Q(). No state is kept between calls apart
 * from the immutable index.
 */
package app.ui.screens

import androidx.compose.material3.ua_2
import b2.m0_2
import androidx.compose.ui.graphics.Color
import com.dorbenor.app.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope as i1_2
import j0.u_2
import app.theme3.AppColors
import theme.AppTypography
import theme.Dimens
import theme.ThemeLocals
import i1.*

// Composable lambdas merged into one class; [index] selects the body to run.
class SceneLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    // The result depends only on index and the three arguments. A caller must pass them in the
    // order scope, composer, flags, or the casts below fail.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each arm repeats the same cast-and-test steps, so a change to the flag check has to be
        // made in every arm.
        return when (index) {
            0 -> {
                // An as-cast, so a null or non-RowScope first argument throws ClassCastException
                // before anything is called.
                val scope = p1 as i1_2
                val composer = p2 as Composer
                // p3 must be a boxed Int; null or another type throws here.
                val flags = p3 as Int
                // The first argument keeps only bit 0 of flags. The second is false only when bit
                // 4 is set and bit 0 is clear. For example, flags = 16 gives 16 and 0x11 = 16, so
                // false, while flags = 17 gives 17, so true, and flags = 0 gives 0, also true.
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    // The trailing integers are passed unchanged. In the arms that call this
                    // helper, only the text differs.
                    ua_2.d("Reload", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    // Runs only when the test above returns false; no label call is made in that
                    // case.
                    composer.Q()
                }
                // Every arm yields Unit, so invoke returns Unit whenever it does not throw.
                Unit
            }
            8 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    // The colour is read on each call by passing ThemeLocals.LocalColors to
                    // composer.j and casting the result to AppColors; a different type there
                    // throws ClassCastException.
                    la.l_2.f("KILL TO RESTART", null, (composer.j(ThemeLocals.LocalColors) as AppColors).buttonContent,
                        0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6, 0, 262138)
                } else {
                    composer.Q()
                }
                Unit
            }
            9 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    // Color.Red.value is a ULong, and toLong() keeps its bits as a signed Long for
                    // this parameter. This arm also passes 390 where the others pass 6.
                    la.l_2.f("ERASE DB", null, Color.Red.value.toLong(), 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 390,
                        0, 262138)
                } else {
                    composer.Q()
                }
                Unit
            }
            10 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    // Arms 10 through 14 share this exact call shape and differ only in the label
                    // text.
                    la.l_2.f("Generate merge-able sessions", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            11 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Select file", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6,
                        0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            12 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Import data", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6,
                        0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            13 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Select ZIP file", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer,
                        6, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            14 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Restore", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            16 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    // Arms 16 through 19 call ua_2.d like arm 0, differing only in the text.
                    ua_2.d("Stop", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            17 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    ua_2.d("Select file", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            18 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    ua_2.d("Reset Last session start", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Any index without an arm, including 1 to 7, 15 and negatives, reaches the else arm
            // and throws IllegalArgumentException naming that index.
            19 -> {
                val scope = p1 as i1_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    ua_2.d("Start", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $index")
        }
    }
}
