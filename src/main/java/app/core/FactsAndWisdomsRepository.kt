package app.core

import app.alarm4.ContentStorageSource
import app.coroutines3.MultiActionLambda
import app.json.JsonFactory
import app.logview.Schedule
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SleepSoundSource
import flows.settingsStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources.ResourceProvider
import java.io.File
import java.io.FileNotFoundException

class FactsAndWisdomsRepository(
    localStorageFolder: File,
    private val storage: ContentStorageSource,
    private val remoteConfig: UpgradeScreenProvider,
    private val settings: SleepSoundSource,
    val jsonBridge: JsonFactory,
    resources: ResourceProvider
) {

    /**
     * Local copy of the facts and wisdoms, downloaded from [storage].
     */
    val factsFile = File(localStorageFolder, "factsAndWisdoms.json")

    /**
     * writeBytes can throw FileNotFoundException when the folder is missing or not writable.
     */
    suspend fun saveFactsIfChanged() {
        val storedVersion = settings.morningDetailsVersion
        // The versions are compared as plain strings, so any difference triggers a download.
        val requiredVersion = remoteConfig.config.getString("factsAndWisdomsVersion")

        // Exit early if we already have the necessary file downloaded.
        if (factsFile.exists() && factsFile.length() > 0 && storedVersion == requiredVersion) {
            // No need to download facts because it matches the version in remote config.
            return
        }

        // Otherwise, download the file and record the current version.
        val loadedBytes = storage.fetchFacts().getOrNull() ?: return
        // The file is written before the version is stored. A failed write leaves the old version,
        // so the next call retries. A failed fetch returns silently and keeps both.
        factsFile.writeBytes(loadedBytes)
        settings.morningDetailsVersion = requiredVersion
    }

    /**
     * Fetches a newer file first. A missing or unparsable file is logged and gives null fields, as
     * does a null schedule or list; random() throws on an empty list.
     */
    suspend fun loadFactsAndWisdoms(): CollectorSession {
        val schedule = withContext(Dispatchers.IO, MultiActionLambda(this, 20)) as Schedule?

        return CollectorSession(
            settingsStateFlow(settings) { it.morningDetailsFavoriteIds },
            schedule?.firstList?.random(),
            schedule?.secondList?.random(),
            schedule?.thirdList?.random()
        )
    }
}
