package app.configapi

import android.content.Context
import app.configdata.ConfigSnapshot
import app.configdata.ConfigStore
import app.configdata.ConfigValueReader
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Stand-in for the Firebase Remote Config client (firebase-config is served by no registry here):
 * the default, fetched and active configs of this device, its settings and its fetcher.
 */
class ConfigClient(val defaultsSource: Context) {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val defaultsStore = ConfigStore()
    val fetchedStore = ConfigStore()
    val activeStore = ConfigStore()
    val fetcher = ConfigFetcher(this)
    val valueReader = ConfigValueReader(activeStore, defaultsStore)

    @Volatile
    var settings = ConfigSettings()

    /**
     * Makes the fetched config the active one when it is newer; true when it did.
     */
    fun activate(fetched: Task<ConfigSnapshot?>, active: Task<ConfigSnapshot?>): Task<Boolean> {
        val fetchedConfig = if (fetched.isSuccessful) fetched.result else null
        if (fetchedConfig == null) return Tasks.forResult(false)
        val activeConfig = if (active.isSuccessful) active.result else null
        if (activeConfig != null && fetchedConfig.fetchTime <= activeConfig.fetchTime) return Tasks.forResult(false)
        activeStore.save(fetchedConfig)
        fetchedStore.clear()
        return Tasks.forResult(true)
    }
}
