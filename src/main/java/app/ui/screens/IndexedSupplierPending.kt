// Branches of IndexedSupplier whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 1: app/alarm/SleepSettingsFragment.kt
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import app.coroutine.ReorderWidgetsFragment
import app.resources.StringResources
import app.lanrilin.PelleRexFragment
import app.settings.SleepSoundSource
import app.alarm.SleepSettingsFragment
import com.dorbenor.app.ui.discover.DiscoverFragment
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment

            1 -> return target as SleepSettingsFragment
