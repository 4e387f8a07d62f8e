package app.configapi

import android.content.Context

/**
 * Stand-in for Firebase Remote Config's component (firebase-config is served by no registry here):
 * keeps the one default client of the app.
 */
class ConfigComponent(private val context: Context) {
    private val client by lazy { ConfigClient(context) }

    fun defaultClient(): ConfigClient = client
}
