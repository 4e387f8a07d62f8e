/*
 * Lets a Selector choose between the real database provider and the demo loader, passing it the
 * settings and premium state it decides on.
 */
package app.premium

import app.alarm4.PremiumStateManager
import app.chart.jobs.DemoDataLoader
import app.settings.SleepSoundSource
import com.dorbenor.app.data.DbsContainer.Selector

public class DbsRouter(
    public val real: AppDatabaseDaoProvider,
    public val demo: DemoDataLoader,
    private val settings: SleepSoundSource,
    private val premiumRepository: PremiumStateManager
) {
    public suspend fun selectAndInvoke(selector: Selector): ApiClient =
        selector.resolve(this, settings, premiumRepository)

    // Yields the selected database only when it is the real one.
    public suspend fun invokeIfReal(selector: Selector): ApiClient? {
        val db = selector.resolve(this, settings, premiumRepository)
        // The comparison is by reference, so only the exact real instance passes; any other client
        // yields null.
        return if (db === real) db else null
    }
}
