// Branches of IndexedSupplier whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 0: com/dorbenor/app/ui/debug/remoteconfig/RemoteConfigFragment.kt
// 1: app/alarm/SleepSettingsFragment.kt
// 9: com/dorbenor/app/ui/discover/DiscoverFragment.kt
// 10: app/coroutine/ReorderWidgetsFragment.kt (as OwnerProducer)
// 15: com/dorbenor/app/ui/pellerex/list/PelleRexListFragment.kt
// 17: app/lanrilin/PelleRexFragment.kt
// 18: com/dorbenor/app/ui/sounds/alarm/AlarmSoundsFragment.kt
// 20: app/ui/freesounds/FreeSoundsCongratsFragment.kt
// 21: app/ui/paywall/PaywallViewModel.kt
// 23: com/dorbenor/app/ui/sounds/gentleawakening/GentleAwakeningFragment.kt
// 26: com/dorbenor/app/ui/profile/test/ManualTestsFragment.kt
// 27: com/dorbenor/app/ui/sounds/saved/SavedCustomSoundsFragment.kt
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import app.coroutine.ReorderWidgetsFragment
import app.resources.StringResources
import app.lanrilin.PelleRexFragment
import app.settings.SleepSoundSource
import app.alarm.SleepSettingsFragment
import app.ui.freesounds.FreeSoundsCongratsFragment
import app.ui.paywall.PaywallViewModel
import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment
import com.dorbenor.app.ui.discover.DiscoverFragment
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment

            0 -> return target as RemoteConfigFragment
            1 -> return target as SleepSettingsFragment
            9 -> return target as DiscoverFragment
            10 -> return target as ReorderWidgetsFragment
            15 -> return target as PelleRexListFragment
            17 -> return target as PelleRexFragment
            18 -> return target as AlarmSoundsFragment
            20 -> return target as FreeSoundsCongratsFragment
            21 -> return (target as PaywallViewModel).requireActivity()
            23 -> return target as GentleAwakeningFragment
            26 -> return StringResources.scopeOf(target as ManualTestsFragment)
                .get(SleepSoundSource::class, null, null)

            27 -> return target as SavedCustomSoundsFragment
