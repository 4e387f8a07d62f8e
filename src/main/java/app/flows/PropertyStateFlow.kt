package app.flows

import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The value that [read] takes from [settings], as a flow: its current value when collected. */
fun <T> propertyStateFlow(settings: SettingsStore, read: (SettingsStore) -> T): Flow<T> = flow { emit(read(settings)) }
