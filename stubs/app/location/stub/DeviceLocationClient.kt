package app.location.stub

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * Stand-in for the fused location provider, which needs Google Play services (a host this build's
 * machine lacks). The members that GetLocationUseCase calls answer from the device's own location
 * (Android's LocationManager and its enabled providers); the others hand on to the library's client.
 */
class DeviceLocationClient(
    context: Context,
    fused: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context),
) : FusedLocationProviderClient by fused {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val forwards = HashMap<LocationListener, android.location.LocationListener>()

    /** The enabled providers but the passive one, which only repeats the others' fixes. */
    private val providers get() = manager.getProviders(true) - LocationManager.PASSIVE_PROVIDER

    /** The newest fix of the enabled providers, when it is no older than the request allows. */
    override fun getLastLocation(request: LastLocationRequest): Task<Location> =
        Tasks.forResult(
            providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
                ?.takeIf { (SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos) / 1_000_000 <= request.maxUpdateAgeMillis },
        )

    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> {
        var left = request.maxUpdates
        val forward = object : android.location.LocationListener {
            override fun onLocationChanged(location: Location) {
                if (--left == 0) removeLocationUpdates(listener)
                listener.onLocationChanged(location)
            }
        }
        forwards[listener] = forward
        providers.forEach { manager.requestLocationUpdates(it, request.intervalMillis, 0f, executor, forward) }
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(listener: LocationListener): Task<Void> {
        forwards.remove(listener)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
