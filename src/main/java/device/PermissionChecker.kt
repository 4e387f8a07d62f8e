/*
 * Reports whether the app holds a permission: only a PERMISSION_GRANTED result from
 * ContextCompat.checkSelfPermission gives true.
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
