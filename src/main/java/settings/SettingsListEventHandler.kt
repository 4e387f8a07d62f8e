package settings

import app.settings3.ActionEvent
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.DebugSpaceItem
import com.dorbenor.app.ui.settings.SettingsOption

/**
 * What the settings list asks of its view model: a tapped row reaches [handle] as DebugOptionClick
 * of the row's option (the hidden tap area's DEBUG_SPACE), the back button [onBackClick].
 */
interface SettingsListEventHandler {
    fun onBackClick()

    fun handle(action: ActionEvent)

    fun onSettingsItemAction(item: Any?) {
        if (item is ClickableItem) handle(DebugOptionClick(item.data))
        if (item is DebugSpaceItem) handle(DebugOptionClick(SettingsOption.DEBUG_SPACE))
    }

    fun onBackButtonClicked() = onBackClick()
}
