/*
 * Finds the device location as a GeoPoint. It first asks for a cached fix no older than six hours.
 * Failing that, it makes a one-shot request at balanced power, turned into a suspend call with
 * suspendCancellableCoroutine. The listener unregisters itself after its first update, and
 * cancelling the coroutine unregisters it too.
 */
package app.core

import android.location.Location
import app.logview.GeoPoint
import app.tasks.await
import analytics.SelectableExecutor as MainThreadExecutor
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GetLocationUseCase(private val locationProvider: FusedLocationProviderClient) {
    /**
     * Passed to requestLocationUpdates, so the listener runs on this executor.
     */
    private val executor = MainThreadExecutor(4)

    /** The location client, for the update callbacks that unregister themselves. */
    val fusedLocationClient: FusedLocationProviderClient get() = locationProvider

    /**
     * A cached fix returns at once, and only a null result starts a live request, limited to one
     * update within 10 seconds.
     */
    suspend fun getCurrentLocation(): GeoPoint? =
        getLastKnownLocation()
            ?: suspendCancellableCoroutine { cont ->
                val location =
                    LocationRequest
                        .Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 0L)
                        .setMaxUpdates(1)
                        .setDurationMillis(10_000)
                        .setWaitForAccurateLocation(false)
                        .build()
                // Holds the listener so that it can unregister itself after the first update
                lateinit var callback: LocationListener
                // lateinit is needed because the listener has to refer to itself in order to
                // remove itself.
                callback = LocationListener { result ->
                    locationProvider.removeLocationUpdates(callback)
                    // Skips resuming when the coroutine is already cancelled or resumed, since a
                    // second resume would throw.
                    if (cont.isActive) {
                        cont.resume(GeoPoint(result.latitude, result.longitude))
                    }
                }

                locationProvider
                    .requestLocationUpdates(
                        location,
                        executor,
                        callback,
                    )

                // Removes the listener if the caller cancels before any update arrives, so the
                // provider no longer holds it.
                cont.invokeOnCancellation {
                    locationProvider.removeLocationUpdates(callback)
                }
            }

    /**
     * A failed task and an absent cached fix both give null, which sends getCurrentLocation on to
     * a live request.
     */
    suspend fun getLastKnownLocation(): GeoPoint? {
        val location =
            LastLocationRequest
                .Builder()
                .setMaxUpdateAgeMillis(6.toDuration(DurationUnit.HOURS).inWholeMilliseconds)
                .build()
        return locationProvider
            .getLastLocation(location)
            .await()
            .getOrNull()
            ?.let { location -> GeoPoint(location.latitude, location.longitude) }
    }
}
