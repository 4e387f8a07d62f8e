@file:OptIn(KoinInternalApi::class)
package app.ui.screens

import com.dorbenor.app.ui.sounds.SoundsViewModel
import org.koin.android.ext.android.getKoinScope as componentScope
import org.koin.viewmodel.resolveViewModel
import app.ui.screens.SettingsViewModel as ApiService
import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment
import app.alarm.AlarmViewModel
import app.alarm.SleepSettingsFragment
import org.koin.core.annotation.KoinInternalApi
import app.coroutine.ReorderWidgetsFragment
import app.coroutine.ReorderWidgetsViewModel

/**
 * Deferred initializer shared by several screens; [caseIndex] selects which
 * view model or dependency is resolved for [owner].
 */
class ViewModelInitializer(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any,
    @JvmField val holder: Any,
) : () -> Any? {
    /**
     * The index picks both the cast types and the view model class, so the index and the
     * owner/holder passed at construction must match; a mismatch throws ClassCastException here.
     * Any index outside 0..28 falls through to the last branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        2 -> with(owner as SleepSettingsFragment) {
            val store = ((holder as IndexedSupplier).target as SleepSettingsFragment).viewModelStore
            resolveViewModel(AlarmViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        11 -> with(owner as ReorderWidgetsFragment) {
            val store = ((holder as IndexedSupplier).target as ReorderWidgetsFragment).viewModelStore
            resolveViewModel(ReorderWidgetsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        0 -> with(owner as RemoteConfigFragment) {
            // The store comes from the holder's target, while the creation extras come from owner
            // through the receiver; both must be the same fragment or the view model is scoped to
            // one and built with the other's arguments. Fragment.getViewModelStore throws
            // IllegalStateException when the fragment is not attached, so invoke only after
            // attachment.
            val store = ((holder as IndexedSupplier).target as RemoteConfigFragment).viewModelStore
            resolveViewModel(ApiService::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
