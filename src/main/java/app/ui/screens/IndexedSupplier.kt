@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.collection.MutableObjectList
import alert.FeatureAlertFragment
import app.core.AppInitializer
import app.coroutine.ReorderWidgetsFragment
import app.lanrilin.PelleRexFragment
import app.logs.LogYearFragment
import app.prirovel.PersonalisationFragment
import app.resources.StringResources
import app.section.FollowUsFragment
import app.settings.SleepSoundSource
import app.sleep.notes.CreateSleepNoteFragment
import app.sleepsession.IncompleteSessionWarningSheet
import app.alarm.SleepSettingsFragment
import app.ui.freesounds.FreeSoundsCongratsFragment
import app.ui.paywall.PaywallViewModel
import com.dorbenor.app.application.SensApplication
import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment
import com.dorbenor.app.ui.discover.DiscoverFragment
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import com.dorbenor.app.ui.profile.calibration.ToneCalibrationFragment
import com.dorbenor.app.ui.profile.faq.FaqArticleFragment
import com.dorbenor.app.ui.profile.faq.FaqFragment
import com.dorbenor.app.ui.profile.howtouse.HowToUseFragment
import com.dorbenor.app.ui.profile.import_.DebugImportFragment
import com.dorbenor.app.ui.profile.importaudio.ImportAudioFragment
import com.dorbenor.app.ui.profile.stats.StatsFragment
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.sounds.SoundsMainFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.Pending
import androidx.compose.runtime.collection.MultiValueMap

// Returns what [kind] selects: the target itself, its activity, a resolved dependency or a key map
class IndexedSupplier(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Each kind casts target to one fixed type, so a mismatched target throws ClassCastException.
     * Any kind outside 0 to 28 falls through to the ThemesFragment cast.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return target as RemoteConfigFragment
            1 -> return target as SleepSettingsFragment
            2 -> return target as ToneCalibrationFragment
            3 -> return target as IncompleteSessionWarningSheet
            4 -> return target as PersonalisationFragment
            5 -> return target as FaqArticleFragment
            6 -> return target as FaqFragment
            7 -> return target as RenleFenBottomSheet
            8 -> return target as SoundsMainFragment
            9 -> return target as DiscoverFragment
            10 -> return target as ReorderWidgetsFragment
            11 -> return target as HowToUseFragment
            12 -> return target as DebugImportFragment
            13 -> return target as CreateSleepNoteFragment
            14 -> return target as ImportAudioFragment
            15 -> return target as PelleRexListFragment
            16 -> return target as FollowUsFragment
            17 -> return target as PelleRexFragment
            18 -> return target as AlarmSoundsFragment
            19 -> {
                // Kind 19 groups the entries of list by key, visiting them in list order. It
                // returns the wrapped map.
                val list = (target as Pending).keyInfos
                val result = MutableScatterMap<Any, Any>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    var value: Any = item
                    val objectKey = item.objectKey
                    // A null item.b makes item.a alone the key. Otherwise the key is built from
                    // both.
                    val key: Any = if (objectKey != null) JoinedKey(item.key, objectKey) else item.key
                    // A negative slot means the key is absent, and its bitwise inverse is where to
                    // insert. For example, slot -4 inserts at 3.
                    val slot = result.findInsertIndex(key)
                    val isNew = slot < 0
                    val existing = if (isNew) null else result.values[slot]
                    // Entries sharing a key are collected in one list
                    if (existing != null) {
                        // A second entry under a key turns the stored single entry into a list.
                        // Later entries are appended to that same list.
                        if (existing is MutableObjectList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val entries = existing as MutableObjectList<Any>
                            entries.add(value)
                            value = entries
                        } else {
                            // Capacity 2 holds exactly the earlier entry and the new one.
                            val entries = MutableObjectList<Any>(2)
                            entries.add(existing)
                            entries.add(value)
                            value = entries
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        result.keys[insertAt] = key
                        result.values[insertAt] = value
                    } else {
                        // This is written back so the slot holds the list instead of the earlier
                        // single entry.
                        result.values[slot] = value
                    }
                }
                return MultiValueMap<Any, Any>(result)
            }
            20 -> return target as FreeSoundsCongratsFragment
            21 -> return (target as PaywallViewModel).requireActivity()

            22 -> return target as StatsFragment
            23 -> return target as GentleAwakeningFragment
            // The dependency is looked up again on every call; the result is not kept here.
            24 -> return StringResources.scopeOf(target as SensApplication)
                .get(AppInitializer::class, null, null)

            25 -> return target as FeatureAlertFragment
            26 -> return StringResources.scopeOf(target as ManualTestsFragment)
                .get(SleepSoundSource::class, null, null)

            27 -> return target as SavedCustomSoundsFragment
            28 -> return (target as LogYearFragment).requireActivity()

            else -> return target as ThemesFragment
        }
    }

}
