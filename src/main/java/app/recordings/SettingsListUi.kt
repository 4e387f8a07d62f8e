package app.recordings

import app.settings3.SettingsListItem

/** The rows of the sound recording settings screen, in groups. */
data class SettingsListUi(val items: List<SettingsListItem>)
