package app.core

import android.location.Location
import com.google.android.gms.location.LocationListener

/**
 * Forwards each location update unchanged, letting a lambda act as a LocationListener.
 */
class LocationCallbackAdapter(val function: (location: Location) -> Unit) : LocationListener {
    override fun onLocationChanged(location: Location) {
        function(location)
    }
}
