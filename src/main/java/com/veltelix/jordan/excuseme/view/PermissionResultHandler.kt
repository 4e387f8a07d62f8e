package com.veltelix.jordan.excuseme.view

import app.dorbenor.tasks.ComposeScreens

/**
 * Hands the published permission result to the request that waits for it.
 */
object PermissionResultHandler {
    suspend fun handle() {
        val result = ComposeScreens.permissionResult ?: return
        ComposeScreens.resultHolder?.result?.complete(result)
    }
}
