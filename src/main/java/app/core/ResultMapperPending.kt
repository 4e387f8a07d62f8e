// Branches of ResultMapper whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 1: app/audiofiles/CallbackDispatcher.kt (PickerValue exists nowhere yet)
package app.core

import app.ui.compose.PickerValue
import app.settings.SettingsStore

private class ResultMapperPending(val type: Int) {
    fun invoke(o: Any?): Any? {
        return when (type) {
            1 -> (o as PickerValue).value.toString()
            else -> null
        }
    }
}
