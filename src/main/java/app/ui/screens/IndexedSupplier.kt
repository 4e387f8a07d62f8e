/*
 * Implements a zero-argument function whose result is chosen by the integer kind. Most kinds cast
 * target to one screen type and return it unchanged. Kinds 24 and 26 return an instance of a
 * requested class, looked up in the scope of the target. Kind 21 returns the activity of the
 * target. Any kind without its own branch falls through to the ThemesFragment cast. A target that
 * is not of the type its kind expects makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import app.core.AppInitializer
import app.resources.StringResources
import app.sleepsession.IncompleteSessionWarningSheet
import com.dorbenor.app.application.SensApplication
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import app.coroutine.ReorderWidgetsFragment
import app.lanrilin.PelleRexFragment
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment
import app.ui.freesounds.FreeSoundsCongratsFragment
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
import com.dorbenor.app.ui.discover.DiscoverFragment
import app.ui.paywall.PaywallViewModel
import app.prirovel.PersonalisationFragment

// Returns what [kind] selects: the target itself, its activity, a resolved dependency or a key map
class IndexedSupplier(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each kind matches one branch only, so the branch order does not change the result. An
        // unlisted kind, for example 5, needs a ThemesFragment target.
        when (kind) {
            0 -> return target as RemoteConfigFragment
            23 -> return target as GentleAwakeningFragment
            3 -> return target as IncompleteSessionWarningSheet
            7 -> return target as RenleFenBottomSheet
            10 -> return target as ReorderWidgetsFragment
            // Kinds 24 and 26 do not return the target. They return the instance of the named
            // class fetched from the scope built for the target, with null passed for the two
            // remaining arguments.
            24 -> return StringResources.scopeOf(target as SensApplication)
                .get(AppInitializer::class, null, null)

            26 -> return StringResources.scopeOf(target as ManualTestsFragment)
                .get(SleepSoundSource::class, null, null)

            9 -> return target as DiscoverFragment
            15 -> return target as PelleRexListFragment
            17 -> return target as PelleRexFragment
            27 -> return target as SavedCustomSoundsFragment
            18 -> return target as AlarmSoundsFragment
            20 -> return target as FreeSoundsCongratsFragment
            4 -> return target as PersonalisationFragment
            // The view model itself is not returned here, only the result of calling
            // requireActivity on it.
            21 -> return (target as PaywallViewModel).requireActivity()
            else -> return target as ThemesFragment
        }
    }

}
