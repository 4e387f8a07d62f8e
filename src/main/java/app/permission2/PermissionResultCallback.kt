/*
 * Private file-level callback that ignores its Boolean argument.
 */
package app.permission2

private val PermissionResultCallback: (Boolean) -> Unit = {}
