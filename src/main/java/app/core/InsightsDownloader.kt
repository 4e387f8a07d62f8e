/*
 * Keeps a local insights.json file in step with a remotely configured version and decodes it into
 * articles. run first calls downloadInsights, which refetches when the file is missing or empty or
 * when the stored version differs from the remote one, then parses whatever file is on disk.
 */
package app.core

import app.alarm4.ContentStorageSource
import app.json.JsonFactory
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.remoteconfig.UpgradeScreenProvider
import app.resources.ResourceProvider
import app.logview.InsightArticle
import kotlinx.serialization.builtins.ListSerializer
import java.io.File

class InsightsDownloader(
    localStorageFolder: File,
    private val storage: ContentStorageSource,
    private val remoteConfig: UpgradeScreenProvider,
    private val settings: SleepSoundSource,
    private val jsonBridge: JsonFactory,
    private val resources: ResourceProvider,
) {
    private val insightsFile = File(localStorageFolder, "insights.json")

    suspend fun downloadInsights() {
        val file = insightsFile
        val cachedVersion = (settings as SettingsStore).cachedInsightsVersion
        // A missing or non-numeric remote value becomes -1. If the stored version is also -1, only
        // a missing or empty file triggers a fetch.
        val remoteVersion = remoteConfig.config.getString("insightsVersion").toIntOrNull() ?: -1
        if (!file.exists() || file.length() <= 0 || cachedVersion != remoteVersion) {
            // A failed fetch leaves the old file and the stored version unchanged, so a later call
            // tries again.
            storage.fetchInsights().getOrNull()?.let {
                file.writeBytes(it)
                (settings as SettingsStore).cachedInsightsVersion = remoteVersion
            }
        }
    }

    /**
     * Downloads a newer version when needed, then reads the stored insights; null when there is
     * no readable file, so the caller keeps what it has.
     */
    suspend fun run(): List<InsightArticle>? {
        downloadInsights()
        return runCatching {
            jsonBridge.json.decodeFromString(ListSerializer(InsightArticle.serializer()), insightsFile.readText())
        }.getOrNull()
    }
}
