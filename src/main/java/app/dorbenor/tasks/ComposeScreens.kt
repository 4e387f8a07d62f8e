package app.dorbenor.tasks

import app.handlers.DeniedPermissionHandler
import app.handlers.PermissionRequestHandler
import app.permission.PermissionStatus

/**
 * State of the runtime-permission request in flight: its handlers and its last result.
 */
object ComposeScreens {
    var instance: DeniedPermissionHandler? = null
    var permissionResult: PermissionStatus? = null
    var resultHolder: PermissionRequestHandler? = null
}
