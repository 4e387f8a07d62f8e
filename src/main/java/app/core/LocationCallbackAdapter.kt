package app.core

import android.location.Location
import com.google.android.gms.location.LocationListener

/**
 * Forwards each location update unchanged, letting a lambda act as a LocationListener. Adapters of
 * one lambda are equal, so a new one removes the listener that was registered for it.
 */
data class LocationCallbackAdapter(val function: (location: Location) -> Unit) : LocationListener {
    override fun onLocationChanged(location: Location) {
        function(location)
    }
}
