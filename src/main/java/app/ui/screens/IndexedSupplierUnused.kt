// Branches of IndexedSupplier for kinds no file creates; kept out of the build (not-built.txt).
// Creators of the kept kinds: 0 RemoteConfigFragment, 1 SleepSettingsFragment, 3 IncompleteSessionWarningSheet
// (as app.owners.OwnerProducer, import pointed here), 7 RenleFenBottomSheet, 9 DiscoverFragment,
// 10 ReorderWidgetsFragment, 15 PelleRexListFragment, 17 PelleRexFragment, 18 AlarmSoundsFragment, 20 FreeSoundsCongratsFragment,
// 21 PaywallViewModel, 23 GentleAwakeningFragment, 24 SensApplication, 26 ManualTestsFragment, 27 SavedCustomSoundsFragment,
// 4 PersonalisationFragment; the else branch stays.
// All of these but 3 and 24 wait in IndexedSupplierPending.kt until their creators compile.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.collection.MutableObjectList
import alert.FeatureAlertFragment
import app.logs.LogYearFragment
import app.section.FollowUsFragment
import app.sleep.notes.CreateSleepNoteFragment
import com.dorbenor.app.ui.profile.calibration.ToneCalibrationFragment
import com.dorbenor.app.ui.profile.faq.FaqArticleFragment
import com.dorbenor.app.ui.profile.faq.FaqFragment
import com.dorbenor.app.ui.profile.howtouse.HowToUseFragment
import com.dorbenor.app.ui.profile.import_.DebugImportFragment
import com.dorbenor.app.ui.profile.importaudio.ImportAudioFragment
import com.dorbenor.app.ui.profile.stats.StatsFragment
import com.dorbenor.app.ui.sounds.SoundsMainFragment
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.Pending
import androidx.compose.runtime.collection.MultiValueMap

/**
 * Returns target cast to the type listed for its kind, the activity of a LogYearFragment for kind
 * 28, or for kind 19 a MultiValueMap built from a Pending's keyInfos; a target of any other type
 * makes the cast throw ClassCastException.
 */
internal fun IndexedSupplier.invokeUnused(): Any? {
        when (kind) {
            2 -> return target as ToneCalibrationFragment
            5 -> return target as FaqArticleFragment
            6 -> return target as FaqFragment
            8 -> return target as SoundsMainFragment
            11 -> return target as HowToUseFragment
            12 -> return target as DebugImportFragment
            13 -> return target as CreateSleepNoteFragment
            14 -> return target as ImportAudioFragment
            16 -> return target as FollowUsFragment
            // Groups the key infos by key, keeping list order: a key seen once maps to its item,
            // and a repeated key maps to a MutableObjectList of all its items; e.g. infos keyed A,
            // B, A give A to a list of the first and third items and B to the second.
            19 -> {
                val list = (target as Pending).keyInfos
                // Sized by the number of infos, which is the most distinct keys the list can hold.
                val result = MutableScatterMap<Any, Any>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    var value: Any = item
                    val objectKey = item.objectKey
                    // An item with an objectKey is keyed by a JoinedKey of both keys, so items
                    // that share key but differ in objectKey land in separate entries.
                    val key: Any = if (objectKey != null) JoinedKey(item.key, objectKey) else item.key
                    // A negative slot marks the key as absent and encodes where it goes;
                    // slot.inv() below turns it into that index, e.g. a slot of -3 gives 2.
                    val slot = result.findInsertIndex(key)
                    val isNew = slot < 0
                    val existing = if (isNew) null else result.values[slot]
                    // Entries sharing a key are collected in one list
                    if (existing != null) {
                        // A third or later item for the key is appended to the list already
                        // stored, and the same list is written back.
                        if (existing is MutableObjectList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val entries = existing as MutableObjectList<Any>
                            entries.add(value)
                            value = entries
                        } else {
                            // The second item for a key replaces the single stored item with a
                            // two-item list that holds the earlier item first.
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
                        result.values[slot] = value
                    }
                }
                return MultiValueMap<Any, Any>(result)
            }

            22 -> return target as StatsFragment

            25 -> return target as FeatureAlertFragment
            // Kind 28 returns the fragment's activity through requireActivity, which throws
            // IllegalStateException when the fragment is not attached.
            28 -> return (target as LogYearFragment).requireActivity()
        }
        // Any kind without a branch above, such as 0, 1, 3 or 4, yields null.
        return null
}
