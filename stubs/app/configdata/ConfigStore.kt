package app.configdata

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Remote Config's config cache (firebase-config is served by no registry
 * here): holds one ConfigSnapshot (the defaults, the fetched or the active config) in memory.
 */
class ConfigStore {
    @Volatile
    private var snapshot: ConfigSnapshot? = null

    fun current(): ConfigSnapshot? = snapshot

    fun save(config: ConfigSnapshot): Task<ConfigSnapshot> {
        snapshot = config
        return Tasks.forResult(config)
    }

    fun load(): Task<ConfigSnapshot?> = Tasks.forResult(snapshot)

    fun clear() {
        snapshot = null
    }
}
