package analytics2

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib

/**
 * Sends events to AppsFlyer, optionally with parameters that an action writes into a Bundle.
 */
class AppsFlyerLogger(val context: Context) {
    /*
    Logs an event to AppsFlyer. The optional action fills a bundle of parameters,
    which is sent along with the event as a map.
    */
    fun logEvent(eventName: String, parameterAction: ((Bundle) -> Unit)?) {
        val params: Bundle? = if (parameterAction != null) Bundle() else null
        if (parameterAction != null && params != null) {
            parameterAction(params)
        }

        // With no action, params is null, so AppsFlyer receives a null map rather than an empty
        // one.
        AppsFlyerLib.getInstance().logEvent(
            context, eventName, params?.keySet()?.associateWith {
                params.get(it)
            }
        )
    }
}
