package app.settings3

import app.res.DialogText

/**
 * Only data and title are required; by default there is no subtitle, no icon, and the row is
 * enabled.
 */
data class ClickableItem(
    val data: Any?,
    val title: DialogText,
    val subtitle: DialogText? = null,
    val icon: Int? = null,
    val enabled: Boolean = true,
) : PreferenceRow, SettingsDivider {
    /** The settings menu's row (SettingsCoroutine.buildSettings): an option with its icon and title. */
    constructor(itemId: Any?, leadingIcon: Int?, actionDescription: DialogText) : this(itemId, actionDescription, icon = leadingIcon)

    override fun toString(): String =
        "Clickable(data=$data, title=$title, subtitle=$subtitle, icon=$icon, enabled=$enabled)"
}
