/*
 * Maps a numeric index to the construction of one dependency, shaped as a Koin definition function
 * that receives the current scope and any injected parameters. Each branch of the single when
 * expression resolves its collaborators from the scope with no qualifier and no extra parameters.
 * Some branches also read the first injected parameter or an entry of a SavedStateHandle. Any
 * index without its own branch, including values below zero or above 28, falls to the else branch
 * and yields a SleepSessionMapper. Resolution failures propagate as Koin exceptions except where a
 * branch catches them.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.lambda2.SoundscapeMixerViewModel
import app.alarm4.ContentStorageSource
import app.alarm4.DreamEntryRepository
import app.alarm4.PelleRexRepository
import app.alarm4.InsightsStore
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.audio.AudioEngine
import app.audio.SignalGenerator
import app.audio2.AudioPlayerPool
import app.billing2.BillingDataSource
import app.cache.reset.CacheTokenBus
import app.concurrency.CoroutineLauncher
import app.core.BillingConfig
import app.core.BedtimeReminderScheduler
import app.bedtime.reminder.ReminderEditorViewModel
import app.core.CategoryApplier
import app.core.CrashLogger
import app.core.ShareHelper
import app.core.SleepSessionDeleter
import app.core.YearlyTrialProductLookup
import app.date.TimeFormatter
import app.lanrilin.PelleRexViewModel
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import app.flow2.SleepController
import app.insights.InsightArticleViewModel
import app.insights.PageId
import app.json.JsonFactory
import app.messages.MessageDispatcher
import app.prirovel.PersonalGoalRepository
import app.premium.ApiClient
import app.premium.DbsRouter
import app.remoteconfig.UpgradeScreenProvider
import app.repository.AlarmDeleter
import app.repository.SnoozeRepository
import app.settings.SleepSoundSource
import app.hardware.AudioRoutesProvider as SoundPlayer
import calibration.CalibrationViewModel
import app.audio.meter.ToneController
import app.sleep.soundcheck.SoundCheckViewModel
import app.sleep.async.SleepSessionRepo
import app.lorsazo.SoundsViewModel
import app.sleepsession.SessionDeleteViewModel
import app.speech.VoiceRecognizer
import app.speech2.Span
import app.speech2.SpeechGoalViewModel
import app.subscription.SuccessViewModel
import app.ui.flow.PelleRexEditorConfig
import app.ui.flow.SessionViewModel
import app.util.coroutine.BedtimeRepository
import alert.FeatureAlertViewModel
import analytics2.AnalyticsTracker
import compression.AesCipher
import device.PermissionChecker
import app.scope.AppScope
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as Parameters
import app.analytics.NotificationPermissionHelper
import app.repository.SettingsRepository
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import com.dorbenor.app.ui.subscription.SuccessType
import org.koin.core.error.ClosedScopeException
import org.koin.core.error.MissingScopeValueException
import org.koin.core.error.NoDefinitionFoundException
import app.billing2.PlayStoreBillingDataSource
import app.billing3.SubscriptionProducts
import org.koin.android.error.MissingAndroidContextException
import app.upgrade.UpgradeViewModel
import app.sleep3.NightTimeServiceLauncher
import app.paywall.PaywallViewModel
import com.dorbenor.app.ui.permission.mic.MicPermissionViewModel
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import reflection.TypeNames
import app.core.AppStateAggregator

/**
 * Creates the dependency of the definition selected by [index].
 */
class DefinitionFactory2(
    private val index: Int
) : Function2<DependencyScope, Parameters, Any?> {
    /**
     * Called with the scope doing the resolution and the parameters supplied by the requester;
     * this method keeps no state between calls and builds its result from scratch each time.
     */
    override fun invoke(
        scope: DependencyScope,
        parameters: Parameters
    ): Any? = when (index) {
        // The id comes from a SavedStateHandle resolved from the scope, not from the injected
        // parameters, so the scope must be able to supply one.
        0 -> {
            val savedStateHandle = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null)
            // Navigation argument "id" is required and must not be null
            if (!savedStateHandle.contains("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null passes the contains check above, so this
            // second check is what rejects it; a handle holding id = null fails here, not at the
            // missing-key check.
            val string = savedStateHandle.get<String>("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")

            PageId(
                string
            )
            InsightArticleViewModel(
                scope.get(InsightsStore::class, null, null),
                string,
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(ShareHelper::class, null, null),
                scope.get(ContentStorageSource::class, null, null)
            )
        }
        1 -> {
            // Takes no injected parameters; all seven collaborators come from the scope, so each
            // needs a definition there or resolution throws before the view model is built.
            CalibrationViewModel(
                scope.get(SleepSoundSource::class, null, null),
                scope.get(SoundPlayer::class, null, null),
                scope.get(AudioEngine::class, null, null),
                scope.get(SignalGenerator::class, null, null),
                scope.get(ToneController::class, null, null),
                scope.get(NotificationPermissionHelper::class, null, null),
                scope.get(MessageDispatcher::class, null, null)
            )
        }
        2 -> {
            // component1 reads the first injected parameter, so callers must pass a
            // SavedStateHandle as that first value; this differs from branch 0, which takes the
            // handle from the scope.
            val savedStateHandle = parameters.component1<SavedStateHandle>()
            // Written fully qualified because a different SoundCheckViewModel, from
            // app.sleep.soundcheck, is imported and built by branch 3.
            app.screens.SoundCheckViewModel(
                scope.get(SleepSoundSource::class, null, null),
                scope.get(ToneController::class, null, null),
                scope.get(NotificationPermissionHelper::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                savedStateHandle
            )
        }
        3 -> {
            // This is the imported app.sleep.soundcheck class, which needs only the settings
            // source and the analytics tracker.
            SoundCheckViewModel(
                scope.get(SleepSoundSource::class, null, null),
                scope.get(AnalyticsTracker::class, null, null)
            )
        }
        4 -> {
            // The SleepSoundSource instance is cast to app.settings.SettingsStore, so a resolved
            // object that does not implement that type throws ClassCastException here.
            ReminderEditorViewModel(
                scope.get(SleepSoundSource::class, null, null) as app.settings.SettingsStore,
                scope.get(AlarmLabelFormatter::class, null, null),
                scope.get(TimeFormatter::class, null, null),
                scope.get(BedtimeReminderScheduler::class, null, null)
            )
        }
        5 -> {
            // SuccessType is resolved from the scope rather than passed as a parameter, so the
            // scope must hold a SuccessType definition.
            app.subscription.SuccessViewModel(
                scope.get(SuccessType::class, null, null),
                scope.get(AnalyticsTracker::class, null, null)
            )
        }
        6 -> {
            // The first injected parameter must be a String; it is passed unchanged as the first
            // constructor argument.
            val string2 = parameters.component1<String>()
            UpgradeViewModel(
                string2,
                scope.get(PremiumStateManager::class, null, null),
                scope.get(SleepSoundSource::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(UpgradeScreenProvider::class, null, null),
                scope.get(YearlyTrialProductLookup::class, null, null)
            )
        }
        7 -> {
            val string3 = parameters.component1<String>()
            // Same pattern as branch 6: a String from the first injected parameter plus the
            // upgrade screen provider from the scope.
            PaywallViewModel(
                string3,
                scope.get(UpgradeScreenProvider::class, null, null)
            )
        }
        8 -> {
            SoundsViewModel(
                scope.get(SoundCountRepo::class, null, null),
                scope.get(CategoryApplier::class, null, null),
                scope.get(AudioPlayerPool::class, null, null)
            )
        }
        9 -> {
            // Only the DAO returned by logEntryDao is handed over, not the database itself.
            CrashLogger(
                scope.get<AppDatabase>(AppDatabase::class, null, null).logEntryDao(),
                scope.get(SettingsRepository::class, null, null)
            )
        }
        10 -> {
            // Branch 12 resolves SleepSessionRepo from the scope, so it relies on a registered
            // definition of that type such as this one.
            SleepSessionRepo(
                scope.get(AppDatabase::class, null, null),
                scope.get(SleepSoundSource::class, null, null)
            )
        }
        12 -> {
            // The editor config must be the first injected parameter; the remaining seven
            // arguments come from the scope.
            val pelleRexEditorConfig = parameters.component1<PelleRexEditorConfig>()
            SessionViewModel(
                pelleRexEditorConfig,
                scope.get(VoiceRecognizer::class, null, null),
                scope.get(PermissionChecker::class, null, null),
                scope.get(PelleRexRepository::class, null, null),
                scope.get(SleepSessionRepo::class, null, null),
                scope.get(PremiumStateManager::class, null, null),
                scope.get(TimeFormatter::class, null, null),
                scope.get(AnalyticsTracker::class, null, null)
            )
        }
        13 -> {
            val longValue = parameters.component1<Long>()
            // The Long taken from the first injected parameter is passed unchanged as the first
            // constructor argument.
            SessionDeleteViewModel(
                longValue,
                scope.get(SleepSoundSource::class, null, null),
                scope.get(SleepSessionRepository::class, null, null),
                scope.get(SleepSessionDeleter::class, null, null)
            )
        }
        14 -> {
            val longValue = parameters.component1<Long>()
            // Like branch 13, takes a Long from the first injected parameter and passes it
            // unchanged.
            PelleRexViewModel(
                longValue,
                scope.get(PelleRexRepository::class, null, null),
                scope.get(TimeFormatter::class, null, null)
            )
        }
        15 -> {
            // The SleepSoundSource definition is looked up but the result is typed as
            // SettingsStore, so the instance must implement that type.
            val sleepSoundSource = scope.get<app.settings.SettingsStore>(SleepSoundSource::class, null, null)
            // If the PAGE entry is absent, get returns null and the view model receives null;
            // unlike branch 0, no required-argument check is made.
            val featureAlertPage = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null).get<FeatureAlertPage>("PAGE")
            FeatureAlertViewModel(
                sleepSoundSource,
                featureAlertPage,
                scope.get(AnalyticsTracker::class, null, null)
            )
        }
        16 -> {
            // The three required collaborators are resolved first, so a missing one throws before
            // the optional String lookup below is attempted.
            val appStateAggregator = scope.get<AppStateAggregator>(AppStateAggregator::class, null, null)
            val analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            val style = scope.get<MicPermissionBottomSheet.Style>(MicPermissionBottomSheet.Style::class, null, null)
            // Held in a local so that the same KClass drives both the lookup and the log messages.
            val stringClass = String::class
            val logger = scope.logger
            // Optional lookup: a failed resolution is logged and yields null
            val text = try {
                // Only the three listed Koin exceptions are caught and turned into null; any other
                // exception still propagates out of invoke.
                scope.get(stringClass, null, null)
            } catch (e: ClosedScopeException) {
                logger.debug("* Scope closed - no instance found for " + TypeNames.fullName(stringClass) + " on scope " + scope)
                null
            } catch (e: NoDefinitionFoundException) {
                logger.debug("* No instance found for type '" + TypeNames.fullName(stringClass) + "' on scope '" + scope + "'")
                null
            } catch (e: MissingScopeValueException) {
                logger.debug("* No Scoped value found for type '" + TypeNames.fullName(stringClass) + "' on scope '" + scope + "'")
                null
            }
            // text is null unless a plain String definition resolves in this scope, so the view
            // model must accept a missing value.
            MicPermissionViewModel(
                appStateAggregator,
                analyticsTracker,
                style,
                text
            )
        }
        17 -> {
            // The Span must be the first injected parameter; every other argument comes from the
            // scope.
            val span = parameters.component1<Span>()
            SpeechGoalViewModel(
                span,
                scope.get(VoiceRecognizer::class, null, null),
                scope.get(PermissionChecker::class, null, null),
                scope.get(PremiumStateManager::class, null, null),
                scope.get(DreamEntryRepository::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(SleepSoundSource::class, null, null)
            )
        }
        18 -> {
            PersonalGoalRepository(
                scope.get(SleepSoundSource::class, null, null),
                scope.get(CacheTokenBus::class, null, null)
            )
        }
        19 -> {
            BillingConfig(
                scope.get(BillingDataSource::class, null, null)
            )
        }
        20 -> {
            // Resolves Context, not Application, so any Context registered in the scope satisfies
            // this branch.
            val context = scope.get<Context>(Context::class, null, null)
            NightTimeServiceLauncher(context)
        }
        21 -> {
            SleepSessionRepository(
                scope.get(DbsRouter::class, null, null)
            )
        }
        22 -> {
            // Needs nothing from the scope; branch 26 resolves JsonFactory from the scope to build
            // BedtimeRepository.
            JsonFactory()
        }
        23 -> {
            // The AppDatabase definition is looked up but the result is typed as ApiClient, so the
            // resolved instance must implement ApiClient or the cast fails.
            val apiClient: ApiClient = scope.get(AppDatabase::class, null, null)
            apiClient
        }
        24 -> {
            AesCipher(
                scope.get(SleepSoundSource::class, null, null)
            )
        }
        25 -> {
            val database = scope.get<AppDatabase>(AppDatabase::class, null, null)
            // Branches 25, 26 and 27 each resolve AppDatabase on their own and pass it straight to
            // a constructor.
            SnoozeRepository(database)
        }
        26 -> {
            val database2 = scope.get<AppDatabase>(AppDatabase::class, null, null)
            // The database is resolved before the JsonFactory; both must be resolvable or
            // construction fails.
            BedtimeRepository(
                database2,
                scope.get(JsonFactory::class, null, null)
            )
        }
        27 -> {
            val database3 = scope.get<AppDatabase>(AppDatabase::class, null, null)
            AlarmDeleter(database3)
        }
        28 -> {
            // Only NoDefinitionFoundException is turned into MissingAndroidContextException with
            // setup guidance; any other resolution error propagates unchanged.
            val application = try {
                scope.get<Application>(Application::class, null, null)
            } catch (e: NoDefinitionFoundException) {
                throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
            }
            // The product configuration comes from a static value instead of the scope, and the
            // coroutine scope is obtained by calling CoroutineLauncher.scopeWith with AppScope and
            // the default dispatcher each time this branch runs.
            PlayStoreBillingDataSource(
                application,
                SubscriptionProducts.productConfig,
                scope.get(SleepController::class, null, null),
                CoroutineLauncher.scopeWith(AppScope, CoroutineLauncher.defaultDispatcher())
            )
        }
        // Listed after branch 28, which has no effect because when selects by value. The
        // SavedStateHandle comes from the scope, while the Int is the first injected parameter.
        11 -> {
            val intValue = parameters.component1<Int>()
            SoundscapeMixerViewModel(
                scope.get(SavedStateHandle::class, null, null),
                intValue,
                scope.get(SoundCountRepo::class, null, null),
                scope.get(FormattingResources::class, null, null),
                scope.get(AudioPlayerPool::class, null, null),
                scope.get(PremiumStateManager::class, null, null),
                scope.get(NightViewModel::class, null, null),
                scope.get(AnalyticsTracker::class, null, null)
            )
        }
        else -> {
            // Reached for every index without its own branch; for example, index 29 and index -1
            // both produce a SleepSessionMapper, so an unknown index builds this object instead of
            // failing.
            SleepSessionMapper(
                scope.get(DbsRouter::class, null, null)
            )
        }
    }
}
