package app.remoteconfig

import com.dorbenor.app.experiments.Experiments.UpgradeScreen
import app.concurrency.CoroutineLauncher
import app.concurrency.EmptyContextProvider
import app.dorbenor.tasks.SuspendTaskRunner
import app.json.JsonFactory

class UpgradeScreenProvider(
    val remoteConfig: RemoteConfigManager,
    val jsonBridge: JsonFactory
) {
    init {
        // The task starts as soon as the provider is constructed, with no job taken from the
        // caller.
        val command = SuspendTaskRunner(this, null, 22)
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
