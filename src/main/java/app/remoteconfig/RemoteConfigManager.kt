/*
 * Wraps the registry's default remote config client. The constructor schedules the fetch-interval
 * settings, saves the bundled defaults and requests an installation token, and it waits for none
 * of them. fetchAndActivate fetches fresh values and then activates them against the active
 * snapshot. Each getter looks in the activated snapshot first, then in the defaults, and otherwise
 * falls back to an empty string, 0 or false. Only a hit in the activated snapshot is reported
 * through onValueRead. configUpdates keeps its latest value for collectors that subscribe late.
 */
package app.remoteconfig

import app.logging.AppLogger
import analytics2.MappedFunction
import app.configapi.ConfigComponent
import app.configapi.ConfigSettings
import app.util6.loadRemoteDefaults
import app.configdata.ConfigDefaults
import app.configdata.ConfigSnapshot
import app.configdata.ConfigValue
import app.configdata.ConfigValueReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import app.installs.InstallationsApi
import kotlinx.coroutines.tasks.await
import app.platform.ComponentRegistry
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

class RemoteConfigManager {
    val firebaseConfig = (ComponentRegistry.getInstance().get(ConfigComponent::class.java) as ConfigComponent).defaultClient()
    val configUpdates = MutableSharedFlow<Unit>(1)

    init {
        val builder = MappedFunction(5)
        val settings = ConfigSettings()
        val interval = ConfigDefaults.defaultFetchInterval
        settings.fetchInterval = interval
        // Only fetchInterval is copied from settings into q, and only after builder has run, so
        // the client receives whatever interval builder left on settings.
        builder.invoke(settings)
        val q = ConfigSettings()
        q.fetchInterval = settings.fetchInterval
        // The assignment runs on the client's executor through Tasks.call and is not awaited, so
        // the settings may not be in place when the constructor returns.
        Tasks.call(this.firebaseConfig.executor) { this.firebaseConfig.settings = q }

        val defaults = loadRemoteDefaults(this.firebaseConfig.defaultsSource)
        // If the defaults text is not valid JSON, the JSONException is caught and nothing is
        // saved, so the getters fall back to an empty string, 0 or false for keys that only the
        // defaults would have had.
        try {
            val config = ConfigSnapshot.builder()
            config.values = JSONObject(defaults)
            val built = config.build()
            this.firebaseConfig.defaultsStore.save(built).onSuccessTask(FirebaseExecutors.directExecutor()) { Tasks.forResult(null) }
        } catch (e: JSONException) {
            Tasks.forResult(null)
        }

        val registry = ComponentRegistry.getInstance()
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
        val installationsId = (registry.get(InstallationsApi::class.java) as InstallationsApi).getToken(true)

        val mapping = MappedFunction(6)

        // A successful token goes to mapping; on failure, FailureLogger(1) passes the exception to
        // logException.
        installationsId
            .addOnSuccessListener { mapping(it) }
            .addOnFailureListener(FailureLogger(1))

    }

    /**
     * Fetches without a minimum interval and then activates; any failure is logged and yields Unit.
     */
    suspend fun fetchAndActivate(): Any? {
        return try {
            val fetch = this.firebaseConfig.fetcher.fetch(0L).onSuccessTask(FirebaseExecutors.directExecutor()) { Tasks.forResult(null) }
            fetch.await()
            // Both loads start before any waiting, and whenAllComplete lets activate run on the
            // client's executor once each load has finished, whether it succeeded or not; activate
            // receives the fetched load first and the active load second.
            val tasks = arrayOfNulls<Task<*>>(2)
            val last = this.firebaseConfig.fetchedStore.load().also { tasks[0] = it }
            val first = this.firebaseConfig.activeStore.load().also { tasks[1] = it }
            val activation = Tasks.whenAllComplete(*tasks).continueWithTask(
                this.firebaseConfig.executor,
            ) { this.firebaseConfig.activate(last, first) }
            activation.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.instance.error(e)
            Unit
        }
    }

    fun getLong(key: String): Long {
        val remoteConfigData = this.firebaseConfig.valueReader
        val config = remoteConfigData.activated

        // current() may be null. org.json getLong throws JSONException when the key is missing or
        // not numeric, which becomes null so the lookup falls through. Example: {"a":"42"} gives
        // 42, while {"a":"x"} goes on to the defaults.
        var value = config.current()?.let {
            try {
                it.values.getLong(key)
            } catch (e: JSONException) {
                null
            }
        }

        if (value != null) {
            remoteConfigData.onValueRead(key, config.current())
            return value
        }

        value = remoteConfigData.defaults.current()?.let {
            try {
                it.values.getLong(key)
            } catch (e: JSONException) {
                null
            }
        }
        // A hit in the defaults is not reported to onValueRead, and a key missing from both
        // snapshots yields 0.
        if (value != null) {
            return value
        }
        val truePattern = ConfigValueReader.TRUE_PATTERN
        return 0L
    }

    /**
     * Covers every key that keysOf lists for either snapshot, and the activated value wins.
     * Example: activated {a:"1"} and defaults {a:"0", b:"x"} give a="1" and b="x", with only a
     * reported. Entries follow HashMap iteration order.
     */
    fun getAll(): LinkedHashMap<String, String> {
        val remoteConfigData = this.firebaseConfig.valueReader
        val keys = HashSet<String>()
        val activatedFetchedConfig = remoteConfigData.activated

        val activatedKeys = ConfigValueReader.keysOf(activatedFetchedConfig)
        keys.addAll(activatedKeys)

        val defaultConfig = remoteConfigData.defaults
        val defaultKeys = ConfigValueReader.keysOf(defaultConfig)
        keys.addAll(defaultKeys)

        val map = HashMap<String, ConfigValue>()

        for (key in keys) {
            val activatedValue = ConfigValueReader.stringOf(activatedFetchedConfig, key)
            var value: ConfigValue

            if (activatedValue != null) {
                remoteConfigData.onValueRead(key, activatedFetchedConfig.current())
                value = ConfigValue(activatedValue, 2)
            } else {
                val defaultValue = ConfigValueReader.stringOf(defaultConfig, key)
                value = if (defaultValue != null) {
                    ConfigValue(defaultValue, 1)
                } else {
                    ConfigValue("", 0)
                }
            }

            map[key] = value
        }

        val result = LinkedHashMap<String, String>(map.size)

        for ((key, value) in map) {
            // A value with source 0 has no configured text.
            result[key] = if (value.source == 0) "" else value.text
        }

        return result
    }

    fun getBoolean(key: String): Boolean {
        val remoteConfigData = this.firebaseConfig.valueReader
        val falsePattern = ConfigValueReader.FALSE_PATTERN
        val truePattern = ConfigValueReader.TRUE_PATTERN

        var value: String?
        val activatedConfig = remoteConfigData.activated

        value = ConfigValueReader.stringOf(activatedConfig, key)
        // A value matching neither pattern does not return false here; it falls through to the
        // defaults, where anything unmatched or missing yields false and nothing is reported.
        if (value != null) {
            if (truePattern.matcher(value).matches()) {
                remoteConfigData.onValueRead(key, activatedConfig.current())
                return true
            }

            if (falsePattern.matcher(value).matches()) {
                remoteConfigData.onValueRead(key, activatedConfig.current())
                return false
            }
        }

        value = ConfigValueReader.stringOf(remoteConfigData.defaults, key)

        return if (value != null) {
            when {
                truePattern.matcher(value).matches() -> true
                falsePattern.matcher(value).matches() -> false
                else -> false
            }
        } else {
            false
        }
    }

    /** The same read as [getString2]. */
    fun getString(key: String): String = getString2(key)

    /**
     * Returns the activated value first, reported through onValueRead, then the default, then an
     * empty string, so callers cannot tell a missing key from an empty value.
     */
    fun getString2(key: String): String {
        var value: String?
        val remoteConfigData = this.firebaseConfig.valueReader
        val activatedConfig = remoteConfigData.activated

        value = ConfigValueReader.stringOf(activatedConfig, key)
        if (value != null) {
            remoteConfigData.onValueRead(key, activatedConfig.current())
            return value
        } else {
            val defaultConfigData = remoteConfigData.defaults
            value = ConfigValueReader.stringOf(defaultConfigData, key)
            return if (value != null) value else ""
        }
    }
}
