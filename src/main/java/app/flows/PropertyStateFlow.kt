package app.flows

import app.settings.SettingsStore
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.Flow

/** The value that [read] takes from [settings], as a flow: its current value, then each change (PropertyStateFlows). */
fun <T> propertyStateFlow(settings: SettingsStore, read: (SettingsStore) -> T): Flow<T> =
    PropertyStateFlows.observe(settings) { read(settings) }
