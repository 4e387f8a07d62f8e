/*
 * Builds the app's injected objects on request, with one ModuleDefinition3 class standing for many
 * definitions and the integer kind, fixed at construction, choosing which object a call to invoke
 * returns. invoke has the shape of a Koin definition: it takes the Scope and the ParametersHolder.
 * Most branches gather collaborators by passing a class to scope.a and casting the result. Kinds
 * 6, 22, 23, 25 and 29 also pass positions to config.a for values supplied at the call site.
 * Instances hold no state besides kind, so one instance can be invoked any number of times.
 */
package app.di

import app.alarm.AlarmViewModel
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.callback.FaqArticleFragmentArgs
import app.callback.FaqViewModel
import com.dorbenor.app.ui.profile.faq.FaqItem
import org.koin.android.ext.koin.androidContext
import app.alarm4.AlarmHost
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.billing2.BillingDataSource
import app.calendar2.LocalDateCache
import app.callbacks.RecordingViewModel
import app.core.RecordingController
import app.core.ContextHolder
import app.core.PremiumSleepAidResolver
import app.options.OptionsViewModel
import app.core.RatingPromptEligibility as ShouldShowInAppRatingUseCase
import app.data.SleepNoteRepository
import app.database.SegmentUtils
import app.date.TimeFormatter
import app.flow2.SleepController
import app.log.ui.LogViewModel
import app.messages.MessageDispatcher
import app.prirovel.PersonalGoalRepository
import app.prirovel.PriroVelViewModel
import app.repository.SnoozeRepository
import app.resources.ResourceProvider
import app.scope.AppScope
import app.sleep3.SleepSessionProcessor as Selection
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.audiofiles.DebugAudioViewModel
import app.sleep.async.SleepSessionRepo
import app.help.ui.SleepRatingViewModel
import app.sleep.notes.SleepNoteCreateViewModel
import app.subscription.SubscriptionViewModel
import app.theme3.ValueSource
import app.wakeup.WakeUpViewModel
import app.recording3.RecordingFileStore
import analytics2.AnalyticsTracker
import app.classification.SoundClassificationRepository as CsvImporter
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.profile.options.OptionType
import device.NotificationChannelChecker
import java.io.Serializable
import java.util.Arrays
import app.themes.ThemesViewModel
import theme.ThemeProvider
import app.charts.ChartCachingRepository
import app.dependency.LogOverviewViewModel
import app.coroutine.WidgetOrderRepository
import app.sleep.week.LogWeekViewModel
import app.dashboard.DashboardViewModel
import app.dispatch2.LogYearViewModel
import app.coroutine.ReorderWidgetsViewModel
import app.bedtime.reminder.ReminderViewModel
import app.core.BedtimeReminderScheduler
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementViewModel

/**
 * Dependency definitions; [kind] selects which one this instance creates.
 */
class ModuleDefinition3(
    @JvmField val kind: Int,
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any?> {
    /**
     * Branches are matched by value, not by their order in the source, so 27, 23, 28, 29, 22 and
     * 19 appearing out of sequence changes nothing. The handled kinds are exactly 1 through 29.
     * Any other kind, such as 0, a negative number or 30, reaches else and throws
     * IllegalArgumentException. Each branch's last expression is the returned object. A result of
     * the wrong type at any `as` cast throws ClassCastException before anything is built.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, config: org.koin.core.parameter.ParametersHolder): Any? {
        return when (kind) {
            1 -> {
                val context = scope.androidContext()
                // The ReviewManager receives the application-wide context when applicationContext
                // is non-null, and falls back to the context from androidContext otherwise.
                com.google.android.play.core.review.ReviewManagerFactory.create(
                    context.applicationContext ?: context
                )
            }
            // Returns only the DAO obtained from the AppDatabase, not the database itself, so
            // callers that ask for this kind never touch AppDatabase directly.
            2 -> (scope.a(AppDatabase::class, null, null) as AppDatabase).classificationInterestDao()
            3 -> CsvImporter(scope.a(CsvReader::class, null, null) as CsvReader)
            // Both constructor arguments come from the scope; kind 15 later exposes the
            // ThemeProvider that scope.a returns under the ValueSource type.
            4 -> ThemeProvider(
                scope.a(Context::class, null, null) as Context,
                scope.a(SleepSoundSource::class, null, null) as SleepSoundSource
            )
            // app.log.LogViewModel is written fully qualified because the imported LogViewModel is
            // app.log.ui.LogViewModel. That imported type is the argument here, and kinds 9, 11,
            // 13 and 19 take it as well.
            5 -> app.log.LogViewModel(scope.a(LogViewModel::class, null, null) as LogViewModel)
            // The call site must supply an OptionType for config.a at position 0; the other three
            // arguments come from the scope in the order the constructor declares them.
            6 -> OptionsViewModel(
                config.a(0, OptionType::class) as OptionType,
                scope.a(SleepSoundSource::class, null, null) as SettingsStore,
                scope.a(PremiumSleepAidResolver::class, null, null) as PremiumSleepAidResolver,
                scope.a(FormattingResources::class, null, null) as FormattingResources,
            )
            7 -> SleepNoteCreateViewModel(
                scope.a(SleepNoteRepository::class, null, null) as SleepNoteRepository,
                scope.a(SleepSessionRepo::class, null, null) as SleepSessionRepo
            )
            8 -> DebugAudioViewModel(
                scope.a(SleepSoundSource::class, null, null) as SleepSoundSource,
                scope.a(RecordingFileStore::class, null, null) as RecordingFileStore,
            )
            // Locals are declared before the call so each lookup runs first; the constructor still
            // receives the chart repository ahead of the log view model.
            9 -> {
                val logViewModel = scope.a(LogViewModel::class, null, null) as LogViewModel
                val chartCachingRepository = scope.a(ChartCachingRepository::class, null, null) as ChartCachingRepository
                LogOverviewViewModel(
                    chartCachingRepository,
                    logViewModel
                )
            }
            // Lookups run in the order of the locals, but the constructor gets the sound source,
            // goal repository, widget order repository, date cache and chart repository in that
            // order. This is the same argument order kind 12 uses for DashboardViewModel.
            10 -> {
                val personalGoalRepository = scope.a(PersonalGoalRepository::class, null, null) as PersonalGoalRepository
                val chartCachingRepository = scope.a(ChartCachingRepository::class, null, null) as ChartCachingRepository
                val widgetOrderRepository = scope.a(WidgetOrderRepository::class, null, null) as WidgetOrderRepository
                val localDateCache = scope.a(LocalDateCache::class, null, null) as LocalDateCache
                val sleepSoundSource = scope.a(SleepSoundSource::class, null, null) as SleepSoundSource
                LogWeekViewModel(
                    sleepSoundSource,
                    personalGoalRepository,
                    widgetOrderRepository,
                    localDateCache,
                    chartCachingRepository,
                )
            }
            11 -> {
                val logViewModel = scope.a(LogViewModel::class, null, null) as LogViewModel
                val chartCachingRepository = scope.a(ChartCachingRepository::class, null, null) as ChartCachingRepository
                // app.inject.LogViewModel is fully qualified to keep it apart from the imported
                // app.log.ui.LogViewModel it receives as its second argument.
                app.inject.LogViewModel(chartCachingRepository, logViewModel)
            }
            12 -> {
                val sleepSoundSource = scope.a(SleepSoundSource::class, null, null) as SleepSoundSource
                val chartCachingRepository = scope.a(ChartCachingRepository::class, null, null) as ChartCachingRepository
                val personalGoalRepository = scope.a(PersonalGoalRepository::class, null, null) as PersonalGoalRepository
                val widgetOrderRepository = scope.a(WidgetOrderRepository::class, null, null) as WidgetOrderRepository
                val localDateCache = scope.a(LocalDateCache::class, null, null) as LocalDateCache
                DashboardViewModel(
                    sleepSoundSource,
                    personalGoalRepository,
                    widgetOrderRepository,
                    localDateCache,
                    chartCachingRepository,
                )
            }
            // A third fully qualified LogViewModel, from app.logs, takes the same two
            // collaborators in the same order as kinds 9 and 11.
            13 -> app.logs.LogViewModel(
                scope.a(ChartCachingRepository::class, null, null) as ChartCachingRepository,
                scope.a(LogViewModel::class, null, null) as LogViewModel
            )
            // Unlike the week and dashboard view models, this one takes no LocalDateCache and
            // receives the chart repository first.
            14 -> LogYearViewModel(
                scope.a(ChartCachingRepository::class, null, null) as ChartCachingRepository,
                scope.a(WidgetOrderRepository::class, null, null) as WidgetOrderRepository,
                scope.a(PersonalGoalRepository::class, null, null) as PersonalGoalRepository,
                scope.a(SleepSoundSource::class, null, null) as SleepSoundSource,
            )
            // Nothing is constructed here: the object scope.a returns for ThemeProvider is cast to
            // ValueSource and returned, so the cast fails if that object does not implement
            // ValueSource.
            15 -> scope.a(ThemeProvider::class, null, null) as ValueSource
            // Seven collaborators come from the scope, in constructor order. PremiumItemsUseCase
            // is named by its full package path because it is not imported.
            16 -> AlarmViewModel(
                scope.a(SleepSoundSource::class, null, null) as SettingsStore,
                scope.a(AlarmLabelFormatter::class, null, null) as AlarmLabelFormatter,
                scope.a(SleepSessionRepo::class, null, null) as SleepSessionRepo,
                scope.a(SleepNoteRepository::class, null, null) as SleepNoteRepository,
                scope.a(SleepController::class, null, null) as SleepController,
                scope.a(AlarmHost::class, null, null) as AlarmHost,
                scope.a(app.alarm4.PremiumItemsUseCase::class, null, null) as app.alarm4.PremiumItemsUseCase,
            )
            17 -> {
                val context = scope.androidContext()
                if ("appDatabase".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                if ("appDatabase" == ":memory:") {
                    throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                // Database builder with the app's migrations registered
                val builder = androidx.room.Room.databaseBuilder(context, AppDatabase::class.java, "appDatabase")
                // Arrays.copyOf with length 1 always yields a one-slot array. With three
                // migrations in SegmentUtils.migrations, only index 0 reaches the builder; an
                // empty source array would give a single null slot.
                val migrations = Arrays.copyOf(SegmentUtils.migrations, 1)
                // This makes a second array of equal length, so the spread below never shares
                // storage with the migrations array built above.
                val migrationsCopy = Arrays.copyOf(migrations, migrations.size)
                // Room records each migration's start and end version, then adds it to its container.
                builder.addMigrations(*migrationsCopy)
                // build returns the AppDatabase itself; kinds 2 and 27 each take an AppDatabase
                // from the scope.
                builder.build()
            }
            18 -> PriroVelViewModel(scope.a(PersonalGoalRepository::class, null, null) as PersonalGoalRepository)
            20 -> ThemesViewModel(
                scope.a(ThemeProvider::class, null, null) as ThemeProvider,
                scope.a(PremiumStateManager::class, null, null) as PremiumStateManager
            )
            // The premium state manager is looked up before the sound source, but the constructor
            // receives the sound source first.
            21 -> {
                val premiumStateManager = scope.a(PremiumStateManager::class, null, null) as PremiumStateManager
                val sleepSoundSource = scope.a(SleepSoundSource::class, null, null) as SleepSoundSource
                SubscriptionViewModel(
                    sleepSoundSource,
                    premiumStateManager
                )
            }
            24 -> ReorderWidgetsViewModel(scope.a(WidgetOrderRepository::class, null, null) as WidgetOrderRepository)
            25 -> {
                // The SavedStateHandle must be supplied by the caller at position 0 of config; the
                // five other collaborators come from the scope.
                val savedStateHandle = config.a(0, SavedStateHandle::class) as SavedStateHandle
                ReminderViewModel(
                    scope.a(NotificationChannelChecker::class, null, null) as NotificationChannelChecker,
                    scope.a(SleepSoundSource::class, null, null) as SleepSoundSource,
                    scope.a(BedtimeReminderScheduler::class, null, null) as BedtimeReminderScheduler,
                    scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope.a(NightViewModel::class, null, null) as NightViewModel,
                    savedStateHandle,
                )
            }
            26 -> WakeUpViewModel(scope.a(AlarmHost::class, null, null) as AlarmHost)
            // The repository needs three collaborators: resources, the database and the settings
            // object.
            27 -> SleepNoteRepository(
                scope.a(ResourceProvider::class, null, null) as ResourceProvider,
                scope.a(AppDatabase::class, null, null) as AppDatabase,
                scope.a(SleepSoundSource::class, null, null) as SettingsStore
            )
            // The caller must supply a Long at position 0 and a Boolean at position 1; passing
            // them swapped fails the casts.
            23 -> SleepRatingViewModel(
                config.a(0, Long::class) as Long,
                config.a(1, Boolean::class) as Boolean,
                scope.a(SleepSoundSource::class, null, null) as SettingsStore,
                scope.a(SleepSessionRepo::class, null, null) as SleepSessionRepo,
                scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                scope.a(ShouldShowInAppRatingUseCase::class, null, null) as ShouldShowInAppRatingUseCase,
            )
            // Unlike kind 19, which calls scope.androidContext, this branch passes Context::class
            // to scope.a.
            28 -> ContextHolder(scope.a(Context::class, null, null) as Context)
            29 -> {
                val savedStateHandle = config.a(0, SavedStateHandle::class) as SavedStateHandle
                // A handle without the "faqItem" key is rejected here. A key that is present but
                // holds null passes this check and is rejected at the get below.
                if (!savedStateHandle.contains("faqItem")) {
                    throw IllegalArgumentException("Required argument \"faqItem\" is missing and does not have an android:defaultValue")
                }
                // This test depends only on FaqItem's class, not on the handle's contents, so for
                // a given build it either passes on every call or throws on every call.
                if (!Parcelable::class.java.isAssignableFrom(FaqItem::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FaqItem::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FaqItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                val item = savedStateHandle.get<FaqItem>("faqItem")
                    ?: throw IllegalArgumentException("Argument \"faqItem\" is marked as non-null but was passed a null value")
                FaqArticleFragmentArgs(item)
                // The FaqViewModel is the branch's last expression and therefore the value invoke
                // returns, built from the non-null item read above.
                FaqViewModel(item)
            }
            // The caller supplies a PlacementBottomSheet.Source at position 0 and a
            // DevicePlacement at position 1; only the sound source comes from the scope.
            22 -> PlacementViewModel(
                config.a(0, PlacementBottomSheet.Source::class) as PlacementBottomSheet.Source,
                config.a(1, DevicePlacement::class) as DevicePlacement,
                scope.a(SleepSoundSource::class, null, null) as SleepSoundSource,
            )
            // The Android context comes straight from scope.androidContext. The remaining seven
            // arguments come from the scope in constructor order, and Selection is the local alias
            // for SleepSessionProcessor.
            19 -> RecordingViewModel(
                scope.androidContext(),
                scope.a(SleepSoundSource::class, null, null) as SleepSoundSource,
                scope.a(RecordingController::class, null, null) as RecordingController,
                scope.a(SnoozeRepository::class, null, null) as SnoozeRepository,
                scope.a(Selection::class, null, null) as Selection,
                scope.a(LogViewModel::class, null, null) as LogViewModel,
                scope.a(TimeFormatter::class, null, null) as TimeFormatter,
                scope.a(MessageDispatcher::class, null, null) as MessageDispatcher,
            )
            else -> throw IllegalArgumentException("ModuleDefinition3 kind $kind is not built yet (ModuleDefinition3Pending.kt)")
        }
    }
}
