package app.configapi

import app.configdata.ConfigSnapshot
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Stand-in for Firebase Remote Config's fetch handler (firebase-config is served by no registry
 * here). No Remote Config server can be reached from this build, so every fetch fails as it would
 * offline, and the defaults stay in force.
 */
class ConfigFetcher(private val client: ConfigClient) {

    fun fetch(minimumFetchInterval: Long): Task<ConfigSnapshot> =
        Tasks.forException(IOException("No Remote Config server is available (interval ${client.settings.fetchInterval}s)"))
}
