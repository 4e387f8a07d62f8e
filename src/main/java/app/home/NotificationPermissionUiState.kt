package app.home

/**
 * The notification-permission primer's screen state. The primer draws fixed content, so the state holds only
 * the kind that its view model gives it.
 */
class NotificationPermissionUiState(val kind: Int)
