package flows

import android.content.SharedPreferences
import app.scope.AppScope
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object PropertyStateFlows {
    @JvmStatic
    fun <T> observe(settings: SleepSoundSource, property: (SleepSoundSource) -> T): StateFlow<T> {
        val scope = AppScope
        val source = preferenceChanges((settings as SettingsStore).preferences)
        // The initial value is computed eagerly so the state holds a value before the first
        // emission. distinct drops repeated values.
        return source.map { property(settings) }.distinctUntilChanged().stateIn(scope, SharingStarted.Eagerly, property(settings))
    }

    /**
     * Emits the key of each change; the listener stays registered while the flow is collected. A first null
     * follows the registration, so a change made before it is still read.
     */
    fun preferenceChanges(prefs: SharedPreferences) = callbackFlow<String?> {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(null)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
