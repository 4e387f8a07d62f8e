/*
 * Merges three sources into one stream of DiscoverItem lists: premium status, the settings
 * property picked by SettingSelector(2), and the SleepSession table. SleepStateCombiner rebuilds
 * the list from the latest value of each source.
 */
package app.core

import app.alarm4.PremiumStateManager
import app.database.SleepSessionQueries
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.ui.discover.DiscoverItem
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import selectors.SettingSelector

/**
 * Provides a flow combining premium state, settings and stored sleep sessions.
 */
class SleepStateProvider(
    private val settings: SleepSoundSource,
    val remoteConfigRepo: UpgradeScreenProvider,
    private val premiumRepository: PremiumStateManager,
    private val sleepSessionRepository: SleepSessionRepo
) {
    /**
     * Room's createFlow re-runs SleepSessionQueries(0) whenever the SleepSession table is
     * invalidated. debounce(100) drops emissions that come less than 100 ms apart. combine emits
     * only after all three sources have produced a value.
     */
    fun observeSleepState(): Flow<List<DiscoverItem>> =
            combine(
                premiumRepository.premiumStatus(),
                PropertyStateFlows.observe(settings, SettingSelector(2)),
                androidx.room.coroutines.createFlow(
                    sleepSessionRepository.database, false,
                    arrayOf("SleepSession"),
                    SleepSessionQueries(0)
                ).debounce(100L),
                SleepStateCombiner(this, null)
            )
}
