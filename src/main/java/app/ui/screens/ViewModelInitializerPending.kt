// Branches of ViewModelInitializer whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 23: app/ui/paywall/PaywallViewModel.kt
// The other imports these branches use are ViewModelInitializer.kt's.
package app.ui.screens

import app.alarm.sounds.SoundCategoryViewModel
import app.coroutine.ReorderWidgetsFragment
import app.coroutine.ReorderWidgetsViewModel
import app.dependency.LogOverviewViewModel
import app.discover.DiscoverViewModel
import app.pellerex.PelleRexViewModel
import app.paywall.PaywallFragment
import com.dorbenor.app.ui.discover.DiscoverFragment
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment

        23 -> with(owner as PaywallFragment) {
            // Resolves LogOverviewViewModel against the activity store, the same class and scope
            // as case 18, with the activity's extras rather than the fragment's.
            val parent = ((holder as IndexedSupplier).target as PaywallFragment).requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogOverviewViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
