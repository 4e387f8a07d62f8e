/*
 * Resolves Koin-style definitions by number. An instance is created with a definitionId, and
 * invoke is called with a Scope and a ParametersHolder. invoke picks the branch for that id, pulls
 * its collaborators from the scope by class with no qualifier, and returns the built object. The
 * ParametersHolder is never read. Only ids 10 and 16 are handled.
 */
package app.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.audio.AudioEngine
import app.audio.LevelMeter
import app.audio.SignalGenerator
import app.audio.meter.ToneController
import app.audio.meter.ToneTestSession
import app.alarm2.AlarmHandler
import app.alarm4.NightAudioRepo
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumSyncController
import app.alarm4.SoundCountRepo
import app.alarm4.ContentStorageSource
import app.alarm4.AlarmHost
import app.alarm4.PremiumStateManager
import app.analytics.NotificationPermissionHelper
import app.billing2.BillingDataSource
import app.core.BedtimeNotificationScheduler
import app.core.BedtimeReminderScheduler
import time.ClockSource
import app.core.FactsAndWisdomsRepository
import app.core.InsightsDownloader
import app.core.NotificationBuilder
import app.core.AnalyticsSettingsBundle
import app.core.SyncManager
import app.json.JsonFactory
import app.platform.system.IntentHelper
import app.remoteconfig.UpgradeScreenProvider
import app.repository.SnoozeRepository
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.sleep.chart.SleepChartLoader
import app.sleep3.NightTimeServiceLauncher
import app.signal.PriraLorProcessor
import app.sound.MetadataLoader
import app.storage.StorageHolder
import app.context.AppContextHolder
import app.util2.SharedHelpers
import analytics2.AnalyticsTracker
import app.shared.SharedFunctionFactory
import app.resources.ResourceProvider
import app.player.SoundPlayer
import compression.AesCipher
import dispatching.DispatcherProvider
import mainthread.MainDispatcher
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.scope.Scope as DependencyScope
import app.playback.AudioProcessor
import app.playback.AudioSleepProcessor

/*
 * Branches of DefinitionFactory whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class DefinitionFactoryPending(val definitionId: Int) :
    Function2<DependencyScope, Config, Any> {
    override fun invoke(scope: DependencyScope, params: Config): Any {
        // Ids 0 to 28 have their own branches in DefinitionFactory, whose else branch builds a
        // PremiumSyncController; an id without a branch here throws.
        when (definitionId) {



            // Both collaborators are looked up unqualified, so each must be bound in this scope
            // under exactly SleepSoundSource and UpgradeScreenProvider. Koin's get throws when a
            // definition is missing.
            10 -> {
                val initializedEventProcessor =
                    scope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                val appClosedHandler =
                    scope.get(UpgradeScreenProvider::class, null, null) as UpgradeScreenProvider
                // Arguments are positional: the SleepSoundSource goes first and the
                // UpgradeScreenProvider second.
                return SyncManager(initializedEventProcessor, appClosedHandler)
            }

            16 -> {
                // Touches the companion so ClockSource is initialised; the value itself is unused.
                val companion = ClockSource.Companion
                // The Context and LevelMeter lookups run before the ClockSource is built, so both
                // must resolve in this scope or the branch fails before returning an instance.
                val context = scope.get(Context::class, null, null) as Context
                val audioHelper = scope.get(LevelMeter::class, null, null) as LevelMeter

                // The instance is always constructed with 0; nothing from the scope or the
                // parameters reaches it.
                val clockSource = ClockSource(0)
                val manager =
                    context.getSystemService("notification") as NotificationManager
                return clockSource
            }

            else -> throw IllegalArgumentException("No branch for id $definitionId")
        }
    }
}
