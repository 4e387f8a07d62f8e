/*
 * Holds the debug settings screen's remote-config state. Bundled defaults are loaded once at
 * construction, and live remote values are refreshed through SettingsCoroutine, once on creation
 * and again on each reload.
 */
package app.ui.screens

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util6.loadRemoteDefaults
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager

class SettingsViewModel(
    context: Context,
    val remoteConfig: RemoteConfigManager,
) : ViewModel(), RemoteConfigContract {
    @JvmField
    val uiState = SettingsUiState()
    val analytics = SingleLiveEvent<Any>()

    init {
        // Sorted by key the same way as the remote values, so keys "b", "a" become "a", "b".
        val defaults = loadRemoteDefaults(context)
        // Default values sorted by key
        uiState.defaults = defaults.toList().sortedWith(compareBy { it.first })
        // The first refresh only reads the current values; onReloadClicked passes true to fetch
        // first.
        viewModelScope.launch {
            SettingsCoroutine.refreshDefaults(this@SettingsViewModel, false)
        }
    }

    override fun onReloadClicked() {
        viewModelScope.launch {
            SettingsCoroutine.refreshDefaults(this@SettingsViewModel, true)
        }
    }
}
