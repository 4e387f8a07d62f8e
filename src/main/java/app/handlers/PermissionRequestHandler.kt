package app.handlers

import app.permission.PermissionStatus
import kotlinx.coroutines.CompletableDeferred

/**
 * A pending permission request: completed with the granted and denied permissions once the
 * system dialog is answered.
 */
class PermissionRequestHandler {
    val result = CompletableDeferred<PermissionStatus>()
}
