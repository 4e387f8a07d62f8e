package app.core

import app.settings.SettingsStore
import app.settings.SleepSoundSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The insights come from the storage bucket's insights/insights.json (the folder that the system property
 * firebase.storage.dir names, set for the tests in pom.xml) and are downloaded again only when the remote
 * insightsVersion differs from the cached one.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsDownloaderTest {

    private val remote =
        File(requireNotNull(System.getProperty("firebase.storage.dir")) { "the bucket folder (pom.xml)" }, "insights/insights.json")

    @After
    fun tearDown() {
        remote.delete()
        stopKoin()
    }

    private fun article(title: String) =
        """{"title":"$title","heroImageName":"h","category":"Lifestyle","hexString":"#000000","analyticsTag":"t",""" +
            """"new":false,"websiteUrlString":"","content":[]}"""

    @Test
    fun theInsightsAreDownloadedAgainOnlyForAnotherRemoteVersion() = runBlocking {
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        val downloader = koin.get<InsightsDownloader>()
        remote.parentFile!!.mkdirs()
        remote.writeText("[${article("Naps")}]")

        assertEquals(listOf("Naps"), downloader.run()!!.map { it.title })
        assertEquals("[${article("Naps")}]", File(RuntimeEnvironment.getApplication().filesDir, "insights.json").readText())
        // The remote config's default insightsVersion.
        assertEquals(1, settings.cachedInsightsVersion)

        remote.writeText("[${article("Caffeine")}]")
        assertEquals(listOf("Naps"), downloader.run()!!.map { it.title })
        settings.cachedInsightsVersion = 0
        assertEquals(listOf("Caffeine"), downloader.run()!!.map { it.title })

        // A failed download keeps the stored file and version, so the next run tries again.
        remote.delete()
        settings.cachedInsightsVersion = 5
        assertEquals(listOf("Caffeine"), downloader.run()!!.map { it.title })
        assertEquals(5, settings.cachedInsightsVersion)
    }
}
