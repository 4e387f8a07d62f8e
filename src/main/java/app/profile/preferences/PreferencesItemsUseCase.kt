/*
 * Bundles the settings source and battery monitor read by PreferencesViewModel.buildItems.
 */
package app.profile.preferences

import app.settings.SleepSoundSource
import device.BatteryMonitor

class PreferencesItemsUseCase(
    val settings: SleepSoundSource,
    val batteryStateProvider: BatteryMonitor,
)
