package app.permission.ui

/** Closes the permissions sheet. */
object PermissionsCloseEvent : UiEvent()
