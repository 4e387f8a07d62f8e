package app.remoteconfig

import com.dorbenor.app.experiments.Experiments.UpgradeScreen
import app.concurrency.CoroutineLauncher
import app.concurrency.EmptyContextProvider
import app.json.JsonFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UpgradeScreenProvider(
    val remoteConfig: RemoteConfigManager,
    val jsonBridge: JsonFactory
) {
    init {
        // The task starts as soon as the provider is constructed, with no job taken from the
        // caller.
        val command: suspend CoroutineScope.() -> Unit = {
            // The bucket is logged only after the first config update has arrived.
            config.configUpdates.first()
            // The current bucket is recorded under the key "upgradeScreenBucketAnd".
            Firebase.analytics.setUserProperty("upgradeScreenBucketAnd", getUpgradeScreen().value)
        }
        CoroutineLauncher.launch(
            EmptyContextProvider.instance,
            null,
            command,
            3
        )
    }

    /** The remote config itself, as the settings and use cases read it. */
    val config: RemoteConfigManager get() = remoteConfig

    /** The default of the "show RenleFen before sleeping" setting; read on each call. */
    fun showRenleFenPreSleepSession(): Boolean = config.getBoolean("showRenleFenPreSleepDefaultValue")

    fun getUpgradeScreen(): UpgradeScreen {
        // Matching is exact. An unknown bucket, or "" when the key is absent, maps to Old.
        val bucket = this.remoteConfig.getString2("upgradeScreenBucketAndroid")
        val screen = UpgradeScreen.entries.firstOrNull { it.value == bucket } ?: UpgradeScreen.Old
        return screen
    }
}
