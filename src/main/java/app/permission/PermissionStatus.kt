/*
 * Holds permission names in granted and denied lists, each empty by default.
 */
package app.permission

data class PermissionStatus(
    val granted: MutableList<String> = mutableListOf(), val denied: ArrayList<String> = ArrayList()
)
