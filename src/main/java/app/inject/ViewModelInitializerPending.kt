// Branches of ViewModelInitializer whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 0: app/inject/LogFragment2.kt
package app.inject

import app.di.MapExtensions
import app.resources.StringResources
import sleep.ui.lambdas.LazyViewModelHolder
import sleep.ui.lambdas.SleepSourceSupplier

            0 -> {
                val host = fragment as LogFragment2
                // Resolved from the activity's store, so the view model lives as long as the
                // activity, while the scope comes from the host fragment.
                val activity = (function as ActivityProvider).owner.requireActivity()
                return MapExtensions.resolveViewModel(
                    LogViewModel::class,
                    activity.viewModelStore,
                    null,
                    activity.defaultViewModelCreationExtras,
                    null,
                    StringResources.scopeOf(host),
                    null
                )
            }
