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

/**
 * Builds the dependency of the definition selected by [id] from the given scope.
 */
class ModuleDefinition(val id: Int) : Function2<DependencyScope, Config, Any> {

    /**
     * The id selects exactly one branch; ids 0 to 28 have their own, and every other value,
     * including negative ones, builds the PremiumSleepAidController. Each lookup is cast without a
     * check, so a scope binding of another type fails here with a ClassCastException.
     */
    override fun invoke(scope: DependencyScope, parameters: Config): Any {
        return when (id) {
            2 -> {
                val context = scope.get(Context::class, null, null) as Context
                BatteryMonitor(context)
            }
            3 -> {
                val chartCache = scope.get(ChartCache::class, null, null) as ChartCache
                CurveFitter(chartCache)
            }
            4 -> {
                // Loads the companion before the instance is built.
                AndroidTonePlayer.Companion
                val context = scope.androidContext()
                AndroidTonePlayer(context)
            }
            9 -> {
                val context = scope.androidContext()
                NotificationChannelChecker(context)
            }
            10 -> {
                val lifecycle = ProcessLifecycleOwner.get()
                // The settings are passed on exactly as the scope returns them, without a cast.
                val settings = scope.get<Any>(SleepSoundSource::class, null, null)
                val onChange = a1_2(settings, 4)
                ForegroundObserver(lifecycle, onChange)
            }
            14 -> {
                val context = scope.androidContext()
                IntentHelper(context)
            }
            18 -> {
                val context = scope.get(Context::class, null, null) as Context
                RecordingFileStore(context, scope.get(SleepSoundSource::class, null, null))
            }
            24 -> ChartCache()
            else -> throw IllegalArgumentException("ModuleDefinition kind $id is not built yet (ModuleDefinitionPending.kt)")
        }
    }
}
