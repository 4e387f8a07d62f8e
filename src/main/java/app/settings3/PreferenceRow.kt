package app.settings3

/** One row of a settings list: a group, a toggle, a clickable item or a debug space. */
interface PreferenceRow

typealias SettingsListItem = PreferenceRow

/** A row that is parted from a SettingsDivider row before it by a line. */
interface SettingsDivider
