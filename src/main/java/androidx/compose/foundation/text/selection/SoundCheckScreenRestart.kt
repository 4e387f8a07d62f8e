/*
 * Holds a kind code and three stored values, then acts as a two-argument function that reruns one
 * screen's `d`. The kind code picks one of six screen types. `invoke` casts the first stored value
 * to that type and passes it the stored view model and handler, the incoming composer, and
 * `i1.b_2.D` of the stored number with bit 0 set. It always returns `Unit`. An unknown kind throws
 * `IllegalArgumentException`.
 */
package androidx.compose.foundation.text.selection

import i1.*
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import app.screens.BelmeniaAllDoneScreen
import app.screens.DismissHandler
import app.screens.Frequency1Screen
import app.screens.Frequency2Screen
import app.screens.Frequency3Screen
import app.screens.MattressPlacementScreen
import app.screens.PetsScreen
import app.screens.ToneSettingsViewModel
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.ui.me.MeUiState
import theme.Dimens
import theme.ThemeLocals

/**
 * The restart block of the sound-check screens: reruns the content (Screen.d) of the screen that
 * [a_3] selects. [c] is the screen, [d] and [e] its view model and event handler, and [b] the
 * caller's changed flags.
 */
class SoundCheckScreenRestart : Function2<Any?, Any?, Any?> {
    /**
     * Only codes 18 to 22 and 24 have a branch in `invoke`; any other value, 23 included, throws.
     */
    @JvmField val a_3: Int
    /**
     * Must be an instance of the screen type matching `a_3`, or the cast in `invoke` throws
     * `ClassCastException`.
     */
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val b: Int

    /**
     * The parameter order differs from the field order: `number` goes to `b`, `kind` goes to
     * `a_3`, and `first`, `second` and `third` go to `c`, `d` and `e`.
     */
    constructor(number: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        a_3 = kind
        c = first
        d = second
        e = third
        b = number
    }

    /**
     * `p1` must be a `Composer` or null, and `p2` must be an `Int`, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a_3) {
            18 -> {
                val item = c as Frequency1Screen
                // Both casts are to nullable types, so a null view model or handler passes through
                // to `d`.
                val state = d as ToneSettingsViewModel?
                val actions = e as DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                // `1 or b` forces the lowest bit on, so a `b` of 6 becomes 7 and a `b` of 7 stays
                // 7. The result goes through `i1.b_2.D` before being passed on.
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            19 -> {
                val item = c as Frequency2Screen
                val state = d as ToneSettingsViewModel?
                val actions = e as DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            20 -> {
                val item = c as Frequency3Screen
                val state = d as ToneSettingsViewModel?
                val actions = e as DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            21 -> {
                val item = c as MattressPlacementScreen
                val state = d as ToneSettingsViewModel?
                val actions = e as DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            22 -> {
                val item = c as PetsScreen
                val state = d as ToneSettingsViewModel?
                val actions = e as DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            // There is no branch for 23, so that code falls through to the throwing `else`.
            24 -> {
                val item = c as BelmeniaAllDoneScreen
                val state = d as ToneSettingsViewModel?
                val actions = e as DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $a_3")
        }
    }

}
