package app.home

/** What the notification permission request left: everything granted, only notifications, or nothing. */
sealed interface NotificationPermissionState

object AllPermissionsGranted : NotificationPermissionState

object NotificationsOnlyGranted : NotificationPermissionState

object PermissionsDenied : NotificationPermissionState
