/*
 * Builds a SettingsStore over the SharedPreferences file named "app", opened in mode 0, which is
 * Context.MODE_PRIVATE; each call returns a new store instance.
 */
package app.settings

import android.content.Context
import app.json.JsonFactory
import org.koin.core.component.KoinComponent
import app.remoteconfig.UpgradeScreenProvider

object SettingsProvider : KoinComponent {
    @JvmStatic
    fun createSettingsStore(
        context: Context,
        remoteConfigRepo: UpgradeScreenProvider,
        jsonBridge: JsonFactory,
    ): SettingsStore {
        val sharedPreferences = context.getSharedPreferences("app", 0)
        return SettingsStore(sharedPreferences, remoteConfigRepo, jsonBridge)
    }
}
