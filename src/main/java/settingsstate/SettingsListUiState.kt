package settingsstate

/** The settings list's state: the rows that SettingsViewModel keeps in a DiscoverState (items). */
typealias SettingsListUiState = app.discover.DiscoverState
