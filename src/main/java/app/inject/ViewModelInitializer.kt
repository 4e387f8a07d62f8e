/*
 * Resolves a view model through Koin when invoked, so it can back a lazy property; the kind
 * decides the host type, the store and the class. Kinds 0 and 2 fetch LogViewModel from the host
 * activity's store with the activity's creation extras. Every other kind fetches
 * StartSleepSessionViewModel from the SleepFragment's own store. Each call scopes the lookup with
 * StringResources.scopeOf on the host fragment.
 */
@file:OptIn(KoinInternalApi::class)

package app.inject

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import app.home2.StartSleepSessionViewModel
import app.resources.StringResources
import com.dorbenor.app.ui.sleep.SleepFragment
import sleep.ui.lambdas.LazyViewModelHolder
import sleep.ui.lambdas.SleepSourceSupplier

class ViewModelInitializer(
    private val fragment: Fragment,
    private val function: () -> Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val host = fragment as LogFragment2
                // requireActivity throws if the fragment is not attached, so this must not run
                // before attachment.
                val activity = (function as ActivityProvider).fragment.requireActivity()
                return resolveViewModel(
                    LogViewModel::class,
                    activity.viewModelStore,
                    null,
                    activity.defaultViewModelCreationExtras,
                    null,
                    StringResources.scopeOf(host),
                    null
                )
            }
            2 -> {
                val host = fragment as LazyViewModelHolder
                val activity = ((function as SleepSourceSupplier).target as LazyViewModelHolder).requireActivity()
                // Using the activity's store lets this sheet and LogFragment2 receive the same
                // LogViewModel while they share an activity.
                return resolveViewModel(
                    LogViewModel::class,
                    activity.viewModelStore,
                    null,
                    activity.defaultViewModelCreationExtras,
                    null,
                    StringResources.scopeOf(host),
                    null
                )
            }
            else -> {
                val host = fragment as SleepFragment
                val activity = (function as SleepSourceSupplier).target as SleepFragment
                return resolveViewModel(
                    StartSleepSessionViewModel::class,
                    activity.viewModelStore,
                    null,
                    host.defaultViewModelCreationExtras,
                    null,
                    StringResources.scopeOf(host),
                    null
                )
            }
        }
    }
}
