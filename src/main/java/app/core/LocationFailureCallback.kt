/*
 * Whatever the cause, even null, this handler unregisters location updates by wrapping the
 * callback held in callbackRef in a new LocationCallbackAdapter.
 */
package app.core

import android.location.Location
import kotlin.jvm.internal.Ref

class LocationFailureCallback(
    private val getLocationUseCase: GetLocationUseCase,
    private val callbackRef: Ref.ObjectRef<(Location) -> Unit>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        getLocationUseCase.fusedLocationClient.removeLocationUpdates(
            LocationCallbackAdapter(
                callbackRef.element as (Location?) -> Unit
            )
        )
    }
}
