// Branches of SoundCheckScreenRestart whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 23: app/screens/StartScreen.kt.
// As SoundCheckScreenRestart(changed, kind, this, uiState, eventHandler). Kinds 21, 22 and 24 are back in SoundCheckScreenRestart.kt.
package androidx.compose.foundation.text.selection

import i1.*
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ib_2
import androidx.compose.material3.m3_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.ui.me.MeUiState
import theme.Dimens
import theme.ThemeLocals
import theme.Typography

class SoundCheckScreenRestartPending(@JvmField val a_3: Int, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val b: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a_3) {
            23 -> {
                val item = c as no.s
                val state = d as app.screens.ToneSettingsViewModel?
                val actions = e as app.screens.DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
        }
        return Unit
    }
}
