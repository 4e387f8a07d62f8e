package app.configdata

import org.json.JSONObject

/**
 * Stand-in for Firebase Remote Config's config container (firebase-config is served by no registry
 * here): one set of key/value pairs and the time it was fetched.
 */
class ConfigSnapshot(val values: JSONObject, val fetchTime: Long) {

    class Builder {
        var values: JSONObject = JSONObject()
        var fetchTime: Long = 0L

        fun build(): ConfigSnapshot = ConfigSnapshot(values, fetchTime)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
