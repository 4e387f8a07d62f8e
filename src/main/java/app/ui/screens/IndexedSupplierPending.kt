// Branches of IndexedSupplier whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 1: app/alarm/SleepSettingsFragment.kt
// 9: com/dorbenor/app/ui/discover/DiscoverFragment.kt
// 15: com/dorbenor/app/ui/pellerex/list/PelleRexListFragment.kt
// 18: com/dorbenor/app/ui/sounds/alarm/AlarmSoundsFragment.kt
// 20: app/ui/freesounds/FreeSoundsCongratsFragment.kt
// 21: app/ui/paywall/PaywallViewModel.kt
// 23: com/dorbenor/app/ui/sounds/gentleawakening/GentleAwakeningFragment.kt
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
import com.dorbenor.app.ui.discover.DiscoverFragment
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment

            1 -> return target as SleepSettingsFragment
            9 -> return target as DiscoverFragment
            15 -> return target as PelleRexListFragment
            18 -> return target as AlarmSoundsFragment
            20 -> return target as FreeSoundsCongratsFragment
            21 -> return (target as PaywallViewModel).requireActivity()
            23 -> return target as GentleAwakeningFragment
            27 -> return target as SavedCustomSoundsFragment
