/*
 * Builds one dependency per call by switching on a numeric id, pulling each constructor's
 * collaborators out of the Koin scope passed in. Each branch looks up what it needs by class and
 * casts the result to the expected type. Some built objects need others built here: id 5 needs an
 * IntentHelper (id 14), id 7 needs AppDependencies (id 25), and id 3 needs a ChartCache (id 24).
 * Ids without a branch throw IllegalArgumentException.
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
import app.audio.AndroidTonePlayer
import app.audio.AudioEngine
import app.audio.LevelMeter
import app.audio.SignalGenerator
import randomrange.RandomRange as ChartCache
import com.dorbenor.app.billing.SubscriptionKey
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.charts.CurveFitter
import org.koin.android.ext.koin.androidContext
import device.BatteryMonitor
import app.recording3.RecordingFileStore
import org.koin.core.scope.Scope as DependencyScope
import app.json.JsonFactory
import device.NotificationChannelChecker
import org.koin.core.parameter.ParametersHolder as Config
import app.alarm4.PremiumStateManager
import app.billing2.BillingDataSource
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.flow2.SleepController
import app.flow2.ProcessTicker as ForegroundObserver
import app.platform.system.IntentHelper
import app.concurrency.AppDispatchers
import ui.AppDependencies
import app.core.PremiumSleepAidResolver
import app.core.ResetWhenPremiumGoneUseCase
import app.audio.AudioRecorder
import app.audio.RecordingSession
import app.core.StatsLoader
import app.audio.AndroidAudioRecorder
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import app.alarm4.NightViewModel
import app.premium.DbsRouter
import app.sleep.chartrender.SessionStatsRepository
import app.time.format.TimeTextFormatter
import app.core.NotificationBuilder
import app.core.SettingsMigration

/**
 * Builds the dependency of the definition selected by [id] from the given scope.
 */
class ModuleDefinition(val id: Int) : Function2<DependencyScope, Config, Any> {

    /**
     * The parameters argument is never read, so every input comes from the scope. Each scope.get
     * passes a null qualifier and null parameters, so it takes the default definition for that
     * class. Each `as` cast throws ClassCastException if the scope returns another type.
     */
    override fun invoke(scope: DependencyScope, parameters: Config): Any {
        // Only ids 2–7, 9, 10, 13, 14, 16, 18, 24, 25 and 27 have branches. For example, 8, 11,
        // 12, 26 or 28 all reach the else branch and throw.
        return when (id) {
            2 -> {
                val context = scope.get(Context::class, null, null) as Context
                BatteryMonitor(context)
            }
            3 -> {
                // Any ChartCache the scope holds is used. Id 24 creates a new one each time it
                // runs, with no arguments.
                val chartCache = scope.get(ChartCache::class, null, null) as ChartCache
                CurveFitter(chartCache)
            }
            4 -> {
                // Loads the companion before the instance is built.
                AndroidTonePlayer.Companion
                val context = scope.androidContext()
                AndroidTonePlayer(context)
            }
            5 -> {
                val context = scope.androidContext()
                val intentHelper = scope.get(IntentHelper::class, null, null) as IntentHelper
                NotificationBuilder(context, intentHelper)
            }
            // SignalGenerator is an object used as a value, so this branch creates no new instance.
            6 -> SignalGenerator
            7 -> {
                val context = scope.androidContext()
                // "audio" is the service name for AudioManager. A null return from
                // getSystemService makes the non-null cast throw.
                val manager = context.getSystemService("audio") as AudioManager
                // AppDispatchers.audio must be an ExecutorCoroutineDispatcher at runtime, or the
                // cast in the constructor call below throws.
                val dispatcher = AppDispatchers.audio
                val dependencies = scope.get(AppDependencies::class, null, null) as AppDependencies
                AndroidAudioRecorder(manager, dispatcher as ExecutorCoroutineDispatcher, dependencies)
            }
            9 -> {
                val context = scope.androidContext()
                NotificationChannelChecker(context)
            }
            10 -> {
                // The lifecycle comes from ProcessLifecycleOwner, not from the scope, so the
                // observer follows the whole app process rather than one screen.
                val lifecycle = ProcessLifecycleOwner.get()
                // The SleepSoundSource result is kept as Any with no cast. It is handed to a1_2
                // together with 4, and the result becomes the observer's second argument.
                val settings = scope.get<Any>(SleepSoundSource::class, null, null)
                val onChange = a1_2(settings, 4)
                ForegroundObserver(lifecycle, onChange)
            }
            13 -> {
                // Both collaborators are resolved by interface type, so whatever the scope binds
                // to AudioRecorder and AudioEngine is what the session receives.
                val recorder = scope.get(AudioRecorder::class, null, null) as AudioRecorder
                val tonePlayer = scope.get(AudioEngine::class, null, null) as AudioEngine
                RecordingSession(recorder, tonePlayer)
            }
            14 -> {
                val context = scope.androidContext()
                IntentHelper(context)
            }
            16 -> {
                val context = scope.get(Context::class, null, null) as Context
                val settings = scope.get(SleepSoundSource::class, null, null) as SettingsStore
                val migrationRegistry = scope.get(JsonFactory::class, null, null) as JsonFactory
                SettingsMigration(context, settings, migrationRegistry)
            }
            18 -> {
                val context = scope.get(Context::class, null, null) as Context
                // The SleepSoundSource value is passed on uncast, so RecordingFileStore receives
                // the scope's object exactly as returned.
                RecordingFileStore(context, scope.get(SleepSoundSource::class, null, null))
            }
            // Creates a new instance on every call and resolves nothing from the scope.
            24 -> ChartCache()
            25 -> {
                // The three collaborators are resolved in order before construction, and the first
                // failing lookup stops the branch.
                val appStateRepository = scope.get(NightViewModel::class, null, null) as NightViewModel
                val analytics = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                AppDependencies(appStateRepository, analytics)
            }
            27 -> {
                val statsTextFormatter = scope.get(TimeTextFormatter::class, null, null) as TimeTextFormatter
                val statsRepository = scope.get(SessionStatsRepository::class, null, null) as SessionStatsRepository
                // The loader is built only after all three lookups succeed, so a missing DbsRouter
                // definition stops construction here.
                val dbsContainer = scope.get(DbsRouter::class, null, null) as DbsRouter
                StatsLoader(statsTextFormatter, statsRepository, dbsContainer)
            }
            else -> throw IllegalArgumentException("ModuleDefinition kind $id is not built yet (ModuleDefinitionPending.kt)")
        }
    }
}
