package app.permission.ui

/** What the permissions sheet hands its row clicks to: PermissionsViewModel. */
interface FeatureAlertEvent
