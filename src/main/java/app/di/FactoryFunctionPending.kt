/*
 * Maps a factory id to a built object for a Koin-style definition: invoke receives the Scope and
 * ParametersHolder, branches on factoryId and returns the instance. Only id 7 is handled, building
 * a WidgetUpdater. Every other id returns null instead of throwing, which the nullable return type
 * allows.
 */
package app.di

import android.content.Context
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.chart.jobs.SleepReportBuilder
import app.cache.reset.CacheTokenBus
import app.core.DemoDataSeeder
import app.core.GetLocationUseCase
import app.core.GetSubscriptionUiItems
import app.core.LogDayDataUseCase
import app.core.SleepStateProvider as PaywallEvent
import app.core.SleepLogDataSource
import app.core.SoundRecordingsDependencies
import app.core.WidgetUpdater
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.datetime.DateFormats
import app.demo.DemoSessionGenerator
import app.discover.DiscoverActions
import app.prirovel.PersonalGoalRepository
import app.flow.RecordLoader
import app.flow.SleepSessionMapper
import app.main.screen.SleepTrackingConfig
import app.remoteconfig.UpgradeScreenProvider
import app.resources.ResourceProvider
import app.flow.SleepSessionRepository
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.time.format.TimeTextFormatter
import app.weather.net.WeatherForecastClient
import analytics2.AnalyticsTracker
import com.dorbenor.app.model.database.AppDatabase
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.scope.Scope as DependencyScope

/*
 * Branches of FactoryFunction whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class FactoryFunctionPending(val factoryId: Int) : Function2<DependencyScope, Config, Any?> {
    /**
     * The ParametersHolder p2 is never read.
     */
    override fun invoke(p1: DependencyScope, p2: Config): Any? {
        return when (factoryId) {
            // The three lookups run in this order before construction, so if any of them throws,
            // no updater is built.
            7 -> {
                // The dependencies are resolved but not passed on.
                val settings: SleepSoundSource = p1.resolve(SleepSoundSource::class, null, null)
                val analytics: AnalyticsTracker = p1.resolve(AnalyticsTracker::class, null, null)
                val premiumItemsRepository: PremiumItemsUseCase = p1.resolve(PremiumItemsUseCase::class, null, null)
                // A new WidgetUpdater is constructed on each invocation; whether it is shared
                // depends on how the definition is registered.
                WidgetUpdater()
            }
            else -> null
        }
    }

}
