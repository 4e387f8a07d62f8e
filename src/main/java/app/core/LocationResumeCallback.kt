/*
 * Handles a delivered Location by first unregistering updates for the callback stored in
 * callbackRef, then resuming the continuation with a GeoPoint built from that location's latitude
 * and longitude.
 */
package app.core

import android.location.Location
import app.logview.GeoPoint
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class LocationResumeCallback(
    private val callbackRef: Ref.ObjectRef<(Location) -> Unit>,
    private val continuation: CancellableContinuation<GeoPoint>,
    private val getLocationUseCase: GetLocationUseCase,
) : (Location) -> Unit {
    override fun invoke(point: Location) {
        // When the ref's element is null, the removal is skipped, but the continuation is still
        // resumed.
        this.callbackRef.element?.let { callback ->
            getLocationUseCase.fusedLocationClient.removeLocationUpdates(
                LocationCallbackAdapter(callback as (Location?) -> Unit),
            )
        }
        val location = point
        continuation.resumeWith(
            Result.success(
                GeoPoint(
                    location.latitude,
                    location.longitude,
                ),
            ),
        )
    }
}
