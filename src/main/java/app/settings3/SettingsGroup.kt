package app.settings3

import app.res.DialogText

/**
 * A group is itself a row, so groups can nest inside items.
 */
data class SettingsGroup(
    val heading: Int? = null,
    val items: List<PreferenceRow>,
    val footerText: DialogText? = null,
) : PreferenceRow
