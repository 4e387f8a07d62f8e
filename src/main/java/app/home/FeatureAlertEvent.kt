package app.home

/** The notification-permission primer's two clicks, handled by its view model. */
interface FeatureAlertEvent {
    /** The allow button: asks the system for the permission. */
    fun onContinueClicked()

    /** The skip link: closes the primer without asking. */
    fun onNotificationPermissionSkipped()
}
