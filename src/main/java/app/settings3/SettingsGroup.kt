package app.settings3

import app.res.DialogText

/**
 * A group is itself a row, so groups can nest inside items.
 */
data class SettingsGroup(
    val heading: Int? = null,
    val items: List<PreferenceRow>,
    val footerText: DialogText? = null,
) : PreferenceRow {
    /** The settings menu's section (SettingsCoroutine.buildSettings): a titled group of rows. */
    constructor(titleRes: Int, items: List<PreferenceRow>) : this(heading = titleRes, items = items)
}
