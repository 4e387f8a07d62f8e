/*
 * Reads the remote config held by the Koin-provided UpgradeScreenProvider. It checks values taken
 * from the defaults and the provider answers that depend on them.
 */
package app.remoteconfig

import com.dorbenor.app.experiments.Experiments.UpgradeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Before any fetch, the app's remote config answers from remote_config_defaults; keys it lacks read as 0, false and "". */
@RunWith(RobolectricTestRunner::class)
class UpgradeScreenProviderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDefaultsAnswerUntilAFetchAndMissingKeysReadEmpty() {
        val provider = GlobalContext.get().get<UpgradeScreenProvider>()
        val config = provider.config
        val deadline = System.currentTimeMillis() + 30_000L
        // Polls for up to 30 s until appLaunchUpgradeInterval stops reading 0, because the
        // defaults may not be in place when the provider is created. A timeout leaves the failure
        // to the asserts below.
        while (config.getLong("appLaunchUpgradeInterval") == 0L && System.currentTimeMillis() < deadline) Thread.sleep(20L)

        assertEquals(3L, config.getLong("appLaunchUpgradeInterval"))
        assertEquals(3L, config.getLong("rateUsMinimumSessionCount"))
        assertEquals(false, config.getBoolean("referralSchemeAvailable"))
        // These provider answers are expected from the defaults alone, since no fetch is made.
        assertEquals(true, provider.showRenleFenPreSleepSession())
        assertEquals(UpgradeScreen.Old, provider.getUpgradeScreen())
        assertEquals(listOf(0L, false, ""), listOf(config.getLong("noSuchKey"), config.getBoolean("noSuchKey"), config.getString("noSuchKey")))
    }
}
