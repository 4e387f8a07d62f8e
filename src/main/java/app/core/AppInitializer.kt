package app.core

import analytics2.AnalyticsTracker
import analytics2.SleepStatsLogger
import app.billing2.BillingDataSource
import app.billing3.BillingScope
import app.remoteconfig.RemoteConfigManager
import app.alarm4.AuthStateHolder
import app.alarm4.PremiumStateManager
import app.alarm4.PremiumSyncController
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.scope.AppScope
import app.session3.SessionController
import coil.Coil
import kotlinx.coroutines.launch

/**
 * Holds the startup dependencies. firebaseAuthUseCase, authenticationStatusRepo and
 * dorbenorPremiumRepository are plain parameters, not properties, so they can be read only during
 * construction.
 */
class AppInitializer(
    val resources: ResourceProvider,
    val migrationUseCase: SettingsMigration,
    val settings: SleepSoundSource,
    val createNotificationChannels: NotificationChannelSetup,
    val initTimber: CrashLogger,
    val remoteConfig: RemoteConfigManager,
    val billingDataSource: BillingDataSource,
    val premiumRepositoryChangeObserver: PremiumSyncController,
    val appResumedUseCase: SettingsHolder3,
    val sleepTrackingAnalytics: SleepStatsLogger,
    val initPushNotifications: SyncHelper,
    val initAppsFlyer: PurchaseTrackingSetup,
    val analytics: AnalyticsTracker,
    val billingAnalyticsObserver: BillingScope,
    val initCoil: ContextHolder,
    val removeOldSoundRecordings: SoundRecordingsDependencies,
    firebaseAuthUseCase: AnonymousSignInUseCase,
    authenticationStatusRepo: AuthStateHolder,
    val firestoreSynchronization: SessionController,
    dorbenorPremiumRepository: PremiumStateManager
) {

    init {
        // The channels that the app's notifications post to (dorbenor_*) must exist before the first one.
        createNotificationChannels.createChannels()
        // Coil's image loader, which fetches Storage objects (the insights' images) too.
        Coil.setImageLoader(FirebaseConfigBuilder(initCoil).buildConfig())
        // New purchases and active premium statuses update the subscribed flag from now on.
        premiumRepositoryChangeObserver.start()
        // Recordings past the retention, favourites aside, are removed at each start (RetentionCleanupJob).
        AppScope.launch {
            val context = SyncContext(removeOldSoundRecordings.appSettings as SettingsStore, removeOldSoundRecordings.soundRecordingsRepository)
            RetentionCleanupJob(context).cleanup()
        }
    }
}
