package app.ui.screens

/** What the remote-config viewer's screen asks of its view model (SettingsViewModel). */
interface RemoteConfigContract {
    /** Fetches and activates the remote values, then lists them again. */
    fun onReloadClicked()
}
