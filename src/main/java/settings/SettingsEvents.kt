package settings

/** The one-off events of the settings menu (SettingsViewModel.events); SettingsFragment handles them. */
object BackEvent

object NewsletterEvent

object ColorThemesEvent

object PreferencesEvent

object SoundCheckEvent

object AutoBackupEvent

object DeleteDemoDataEvent

object DemoModeEvent

object ToggleZoomChartEvent

object ShowWindowEvent

object ToggleTagsEvent

object ToggleBackupEvent

object WeakConditionsEvent

object SetSickValueEvent

object PinCodeEvent
