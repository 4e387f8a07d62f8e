/*
 * Builds app-wide objects for Koin-style definitions keyed by an integer id. invoke receives the
 * Scope and a ParametersHolder and picks the branch for the id. Each branch gathers collaborators
 * from the scope by class, from the Android context or from AppScope's dispatcher, and returns one
 * new object. The ParametersHolder is read by no branch. Ids with no branch of their own do not
 * fail but build a PremiumSleepAidController.
 */
package app.di

import analytics2.AnalyticsTracker
import android.content.Context
import android.hardware.SensorManager
import android.media.AudioManager
import androidx.compose.material3.internal.a1_2
import androidx.lifecycle.ProcessLifecycleOwner
import app.premium.ApiClient
import app.scope.AppScope
import app.audio.AndroidAudioRecorder
import app.audio.AudioEngine
import app.audio.LevelMeter
import app.audio.SignalGenerator
import app.billing3.PremiumStateSource
import chartdata.ChartDataRepository
import com.dorbenor.app.billing.SubscriptionKey
import com.dorbenor.app.model.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import data.DataExporter
import data.SleepRepository
import database.DatabaseBuilder
import files.ExportFileStore
import org.koin.core.scope.Scope as DependencyScope
import app.json.JsonFactory
import migrations.MigrationRegistry
import org.koin.core.parameter.ParametersHolder as Config
import pooling.ObjectPool
import premium.PremiumFlags
import premium.PremiumHistoryChecker
import premium.PremiumSleepAidController
import app.alarm4.PremiumStateManager
import premium.PremiumStatusSync
import providers.DeferredProvider
import app.billing2.BillingDataSource
import app.billing2.PurchaseSourceGroup
import reminders.ReminderScheduler
import remoteconfig.RemoteConfigRepo
import app.resources.ResourceProvider
import selection.ItemSelector
import sensors.SensorScope
import sessions.SessionInteractor
import sessions.SessionRepository
import sessions.SessionRepositoryImpl
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import sleep.ForegroundObserver
import app.flow2.SleepController
import storage.KeyValueStore
import app.platform.system.IntentHelper
import system.PermissionHelper
import app.concurrency.AppDispatchers
import ui.AppDependencies
import app.core.LogDayDataUseCase
import app.core.MonthChartDataProvider
import app.core.NotificationBuilder
import app.core.PremiumSleepAidResolver
import app.core.ResetWhenPremiumGoneUseCase
import app.core.SettingsMigration
import app.core.SleepChartDataSource
import app.core.SleepChartLabelsBuilder
import app.core.StatsLoader
import app.core.YearlyChartDataProvider
import widgets.WidgetUpdater

/*
 * Branches of ModuleDefinition whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class ModuleDefinitionPending(val id: Int) : Function2<DependencyScope, Config, Any> {

    override fun invoke(scope: DependencyScope, parameters: Config): Any {
        // Every id without its own branch, such as 2, 9 or 29, reaches the final else and gets a
        // PremiumSleepAidController, so a mistyped id still returns an object of that class.
        return when (id) {
            0 -> {
                // androidContext() requires the Koin application to have been started with an
                // Android context; the database below is built from it.
                val context = scope.androidContext()
                // DatabaseBuilder receives null as its second argument, and its result is cast to
                // AppDatabase. Each run of this branch builds a new database object instead of
                // resolving one from the scope.
                val database = DatabaseBuilder(context, null).build() as AppDatabase
                val jsonFactory = scope.get(JsonFactory::class, null, null) as JsonFactory
                val dataExporter = scope.get(DataExporter::class, null, null) as DataExporter
                // A second Context is looked up by class and passed separately from the one used
                // for the database; both routes must resolve.
                val appContext = scope.get(Context::class, null, null) as Context
                val resourceProvider = scope.get(ResourceProvider::class, null, null) as ResourceProvider
                // Arguments are positional and follow the lookup order above.
                SleepRepository(database, jsonFactory, dataExporter, appContext, resourceProvider)
            }
            1 -> {
                val monthProvider = scope.get(MonthChartDataProvider::class, null, null) as MonthChartDataProvider
                val yearlyProvider = scope.get(YearlyChartDataProvider::class, null, null) as YearlyChartDataProvider
                val labelsBuilder = scope.get(SleepChartLabelsBuilder::class, null, null) as SleepChartLabelsBuilder
                val logDayDataUseCase = scope.get(LogDayDataUseCase::class, null, null) as LogDayDataUseCase
                val chartDataSource = scope.get(SleepChartDataSource::class, null, null) as SleepChartDataSource
                val statsLoader = scope.get(StatsLoader::class, null, null) as StatsLoader
                val analyticsTracker = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                // Seven collaborators are passed in the order they were fetched; that order must
                // match the ChartDataRepository constructor.
                ChartDataRepository(
                    monthProvider,
                    yearlyProvider,
                    labelsBuilder,
                    logDayDataUseCase,
                    chartDataSource,
                    statsLoader,
                    analyticsTracker
                )
            }
            8 -> {
                val context = scope.androidContext()
                SensorScope(context)
            }
            11 -> {
                val context = scope.androidContext()
                // The binding is requested as SleepSoundSource but cast to SettingsStore, so an
                // object bound under SleepSoundSource that is not a SettingsStore makes this throw
                // ClassCastException.
                val settings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                ReminderScheduler(context, settings)
            }
            12 -> {
                // The repository is requested by its concrete class SessionRepositoryImpl, so it
                // must be registered under that class. A binding only under the SessionRepository
                // interface, as branch 26 asks for, does not satisfy this lookup.
                val sessionRepository = scope.get(SessionRepositoryImpl::class, null, null) as SessionRepositoryImpl
                val sleepRepository = scope.get(SleepRepository::class, null, null) as SleepRepository
                val settings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                val premiumStateManager = scope.get(PremiumStateManager::class, null, null) as PremiumStateManager
                SessionInteractor(sessionRepository, sleepRepository, settings, premiumStateManager)
            }
            15 -> {
                val context = scope.androidContext()
                val sensorManager = context.getSystemService("sensor") as SensorManager
                ObjectPool(0)
            }
            17 -> {
                // The current scope is captured with the number 1 and handed to DeferredProvider;
                // nothing is resolved from it in this branch.
                val factory = ScopeFactory(scope, 1)
                DeferredProvider(factory)
            }
            19 -> {
                val context = scope.androidContext()
                ExportFileStore(context)
            }
            // All lookups in this branch run before PremiumStateManager is constructed from
            // settings, so each requested type must be resolvable for the branch to return.
            20 -> {
                // SettingsStore is fetched three times and SleepController twice in this branch;
                // whether these are one instance depends on how the scope binds them.
                val sourceSettings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                val sourceController = scope.get(SleepController::class, null, null) as SleepController
                val sources = listOf(PremiumStateSource(sourceSettings, sourceController))
                val sourceGroup = PurchaseSourceGroup(sources)
                val settings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                // The repository is looked up by the concrete SessionRepositoryImpl class and then
                // cast to the SessionRepository interface.
                val sessionRepository = scope.get(SessionRepositoryImpl::class, null, null) as SessionRepository
                val resetUseCase = scope.get(ResetWhenPremiumGoneUseCase::class, null, null) as ResetWhenPremiumGoneUseCase
                val keys = SubscriptionKey.entries
                val billingDataSource = scope.get(BillingDataSource::class, null, null) as BillingDataSource
                val sleepController = scope.get(SleepController::class, null, null) as SleepController
                val selectorSettings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                val remoteConfigRepo = scope.get(RemoteConfigRepo::class, null, null) as RemoteConfigRepo
                // The selector is configured through its settable properties after construction
                // rather than through its constructor.
                val itemSelector = ItemSelector()
                itemSelector.settings = selectorSettings
                itemSelector.remoteConfigRepo = remoteConfigRepo
                PremiumStateManager(
                    settings
                )
            }
            21 -> {
                val context = scope.androidContext()
                PermissionHelper(context)
            }
            22 -> {
                val context = scope.androidContext()
                val settings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                WidgetUpdater(context, settings)
            }
            // This branch needs nothing from the scope; a fresh PremiumFlags is returned on each
            // call.
            23 -> PremiumFlags()
            26 -> {
                // Unlike branches 12 and 20, this branch asks for the SessionRepository interface
                // directly.
                val sessionRepository = scope.get(SessionRepository::class, null, null) as SessionRepository
                PremiumHistoryChecker(sessionRepository)
            }
            28 -> {
                // Loads the companion before the instance is built.
                PremiumStatusSync.Companion
                // Qualifiers.store names the binding, and Koin matches on type and qualifier
                // together, so an unqualified KeyValueStore registration does not satisfy this
                // lookup.
                val qualifier = Qualifiers.store
                val store = scope.get(KeyValueStore::class, qualifier, null) as KeyValueStore
                val settings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                // The dispatcher comes from AppScope at construction time instead of from Koin, so
                // it cannot be replaced through a module override.
                val dispatcher = AppScope.dispatcher
                PremiumStatusSync(store, settings, dispatcher)
            }
            else -> {
                // This is the same qualified KeyValueStore lookup as in branch 28.
                val qualifier = Qualifiers.store
                val store = scope.get(KeyValueStore::class, qualifier, null) as KeyValueStore
                val sleepAidResolver = scope.get(PremiumSleepAidResolver::class, null, null) as PremiumSleepAidResolver
                val signalGenerator = scope.get(SignalGenerator::class, null, null) as SignalGenerator
                val apiClient = scope.get(ApiClient::class, null, null) as ApiClient
                val dispatcher = AppScope.dispatcher
                // Arguments are positional: store, sleep-aid resolver, signal generator, API
                // client, then the AppScope dispatcher.
                PremiumSleepAidController(store, sleepAidResolver, signalGenerator, apiClient, dispatcher)
            }
        }
    }
}
