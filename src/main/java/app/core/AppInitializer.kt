package app.core

import analytics2.AnalyticsTracker
import analytics2.SleepStatsLogger
import app.billing2.BillingDataSource
import app.billing3.BillingScope
import app.remoteconfig.RemoteConfigManager
import app.alarm4.AuthStateHolder
import app.alarm4.PremiumStateManager
import app.alarm4.PremiumSyncController
import app.billing2.PlayStoreBillingDataSource
import app.callbacks.SwitchFunction1
import app.coroutines.ActionHandler
import analytics2.SleepTrackingStatsEntry
import app.settings.migration.FlagFunction0
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.scope.AppScope
import app.session3.SessionController
import coil.Coil
import dates.epochMillis
import time.Clock2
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
        // The settings migrations (SettingsMigration.migrationState, in their list's order): on a fresh install (no
        // settings version stored) those meant for new installs, else those newer than the stored version; then the
        // newest version is stored.
        val migrationSettings = migrationUseCase.settings as SettingsStore
        val fromVersion = migrationSettings.modelVersion
        @Suppress("UNCHECKED_CAST")
        val migrations = migrationUseCase.migrationState as List<FlagFunction0<Unit>>
        migrations.filter { if (fromVersion == 0) it.isEnabled() else it.code > fromVersion }.forEach { it() }
        migrationSettings.modelVersion = maxOf(fromVersion, migrations.maxOf { it.code })
        // Each start of the app is counted: ProcessTicker takes the count as the launch number that the main
        // screen's overlays go by (upgrade every N launches).
        appResumedUseCase.settings.appStartCounter += 1
        // The first start is stamped once: a referral link counts only within 12 hours of it (ReferralDeepLinkListener).
        if (migrationSettings.firstOpenedDate.epochMillis() == 0L) migrationSettings.firstOpenedDate = Clock2.now()
        // CrashLogger's tree keeps the app's log lines in the LogEntry table (the feedback log).
        Timber.plant(initTimber.handler)
        // The channels that the app's notifications post to (dorbenor_*) must exist before the first one.
        createNotificationChannels.createChannels()
        // Coil's image loader, which fetches Storage objects (the insights' images) too.
        Coil.setImageLoader(FirebaseConfigBuilder(initCoil).buildConfig())
        // New purchases and active premium statuses update the subscribed flag from now on.
        premiumRepositoryChangeObserver.start()
        // The remote values are fetched and activated, then their readers hear of it (SwitchFunction1 kind 15),
        // a failed fetch too.
        AppScope.launch { SwitchFunction1(remoteConfig, 15).invoke(remoteConfig.fetchAndActivate() as? Boolean) }
        // A night that ended without its service's end left its samples in the stats file: they are logged now.
        AppScope.launch {
            val statsFile = sleepTrackingAnalytics.statsFile
            if (statsFile.exists()) {
                val entries = runCatching {
                    sleepTrackingAnalytics.jsonBridge.json.decodeFromString(ListSerializer(SleepTrackingStatsEntry.Companion.serializer() as KSerializer<SleepTrackingStatsEntry>), statsFile.readText())
                }.getOrDefault(emptyList())
                sleepTrackingAnalytics.logSessionStats(entries)
                statsFile.delete()
            }
        }
        // This install's AppsFlyer id becomes the app instance id that referrals go by.
        initAppsFlyer.start()
        // Purchase results reach analytics: cancellations and billing errors (ActionHandler kind 13).
        (billingDataSource as? PlayStoreBillingDataSource)?.let { store ->
            AppScope.launch { store.events.collect(ActionHandler(billingAnalyticsObserver, 13)) }
        }
        // The signed-in uid reaches analytics from now on (the mailing list's anonymous sign-in gives one).
        firestoreSynchronization.start()
        // Recordings past the retention, favourites aside, are removed at each start (RetentionCleanupJob).
        AppScope.launch {
            val context = SyncContext(removeOldSoundRecordings.appSettings as SettingsStore, removeOldSoundRecordings.soundRecordingsRepository)
            RetentionCleanupJob(context).cleanup()
        }
    }
}
