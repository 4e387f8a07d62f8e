/*
 * Exposes the fine-location permission status as Compose state, computed once when the object is
 * built. It uses the context's grant check and, if the permission is not granted, the activity's
 * rationale flag; nothing in this class updates the state afterwards.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.PermissionStatus.Denied as PermissionDenied
import com.google.accompanist.permissions.PermissionStatus.Granted as PermissionGranted

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
internal class LocationPermission(
    private val context: Context,
    private val activity: Activity
) {

    internal val permissionState = mutableStateOf(checkLocationPermission())

    /**
     * Returns Granted when checkSelfPermission returns 0 (PERMISSION_GRANTED); otherwise returns
     * Denied, carrying whether a rationale should be shown.
     */
    private fun checkLocationPermission(): PermissionStatus {
        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        ) {
            return PermissionGranted
        }
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        return PermissionDenied(shouldShowRationale)
    }
}
