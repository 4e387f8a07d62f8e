package app.analytics2

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.h_2
import org.threeten.bp.LocalDateTime as DateTime
import time.Clock2

/**
 * Handles logging of analytics events to Firebase.
 *
 * @param context The context used to initialize Firebase Analytics.
 * @property globalParameterProvider Supplies the format of the local time parameter.
 */
class AnalyticsLogger(context: Context, private val globalParameterProvider: h_2) {

    /**
     * getInstance returns the app-wide instance, so the defaults set below apply to events from
     * every logger, not only this one.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        val bundle = Bundle()

        bundle.putString(
            "platform",
            "android"
        )

        bundle.putString(
            "app_version",
            "2.14.3"
        )

        // Manufacturer and model are joined by an underscore.
        bundle.putString(
            "device_model",
            "${Build.MANUFACTURER}_${Build.MODEL}"
        )

        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

    /**
     * Logs an event to Firebase Analytics.
     * @param event The name of the event.
     * @param paramsBuilder A builder function for adding parameters to the event.
     */
    fun logEvent(event: String, paramsBuilder: ((Bundle) -> Unit)?) {
        val params = Bundle().apply {
            putAll(
                timeParams()
            )
            // The builder runs after the time parameters, so it can overwrite local_time or hour.
            // A null builder sends only those two.
            paramsBuilder?.invoke(this)
        }

        firebaseAnalytics.logEvent(event, params)
    }

    /** The user that later events belong to (SessionController hands on the signed-in uid), null for none. */
    fun setUserId(uid: String?) = firebaseAnalytics.setUserId(uid)

    /** logEvent under the names that some callers use. */
    fun log(event: String, paramsBuilder: (Bundle.() -> Unit)?) = logEvent(event, paramsBuilder)

    fun track(event: String, paramsBuilder: ((Bundle) -> Unit)?) = logEvent(event, paramsBuilder)

    fun recordEvent(event: String, paramsBuilder: ((Bundle) -> Unit)?) = logEvent(event, paramsBuilder)

    /**
     * Returns bundle with  time-related parameters.
     * @return A Bundle containing time-related parameters.
     */
    private fun timeParams(): Bundle {
        val now: DateTime = Clock2.now()

        return Bundle().apply {

            val formatted = now.format(
                (globalParameterProvider
                    .b as app.date.TimeFormatter)
                    .export
            )

            // The export format ("HHmm") gives the time as a number, so 14:05 is sent as 1405.
            putInt(
                "local_time",
                formatted.toInt()
            )

            // The hour is padded to two digits, so 7 is sent as 07.
            putString(
                "hour",
                now.toLocalTime().hour
                    .toString()
                    .padStart(
                        length = 2,
                        padChar = '0'
                    )
            )
        }
    }
}
