package prefs

import app.settings.SettingsStore
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.Flow

/** Flows of the stored settings that the sounds screens follow. */
object SettingsQueries {
    /** Whether gentle awakening is switched on: the current value, then each change. */
    fun changes(settingsStore: SettingsStore): Flow<Boolean> =
        PropertyStateFlows.observe(settingsStore) { (it as SettingsStore).gentleAwakeningEnabled }
}
