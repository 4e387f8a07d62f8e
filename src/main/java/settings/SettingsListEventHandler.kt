package settings

import app.settings3.ActionEvent
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick

/**
 * What the settings list asks of its view model: a tapped row reaches [handle] as DebugOptionClick
 * of the row's option, the back button [onBackClick].
 */
interface SettingsListEventHandler {
    fun onBackClick()

    fun handle(action: ActionEvent)

    fun onSettingsItemAction(item: Any?) {
        if (item is ClickableItem) handle(DebugOptionClick(item.data))
    }

    fun onBackButtonClicked() = onBackClick()
}
