/*
 * Builds the BillingRepository for a Koin-style definition. invoke takes the Scope and
 * ParametersHolder and matches kind 0. That branch looks up BillingAnalytics and BillingDataSource
 * in the scope and pairs them with the AppScope dispatcher. The ParametersHolder passed in is not
 * read by any branch.
 */
package app.di

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidContext
import app.alarm4.AlarmHost
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.audiofiles.DebugAudioViewModel
import app.bedtime.reminder.ReminderViewModel
import app.billing.BillingRepository
import app.billing2.BillingAnalytics
import app.billing2.BillingDataSource
import app.calendar2.LocalDateCache
import app.callback.FaqArticleFragmentArgs
import app.callback.FaqViewModel
import app.callbacks.RecordingViewModel
import app.charts.ChartCachingRepository
import app.coroutine.WidgetOrderRepository
import app.core.BedtimeReminderScheduler
import app.core.PremiumSleepAidResolver
import app.core.RecordingController
import app.core.RatingPromptEligibility as ShouldShowInAppRatingUseCase
import app.csvimport.CsvImporter
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.flow2.SleepController
import app.log.ui.LogViewModel
import app.messages.MessageDispatcher
import app.options.OptionsViewModel
import app.prirovel.PersonalGoalRepository
import app.repository.SnoozeRepository
import app.scope.AppScope
import app.sleep3.SleepSessionProcessor as Selection
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.sleep.week.LogWeekViewModel
import app.recording3.RecordingFileStore
import analytics2.AnalyticsTracker
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementViewModel
import com.dorbenor.app.ui.profile.faq.FaqItem
import com.dorbenor.app.ui.profile.options.OptionType
import device.NotificationChannelChecker
import java.io.Serializable
import theme.ThemeProvider

/*
 * Branches of ModuleDefinition3 whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class ModuleDefinition3Pending(
    @JvmField val kind: Int,
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any?> {
    /**
     * Dependencies are looked up in scope by class, and caller-supplied parameters are read from
     * config by position. Any kind without a branch here throws IllegalArgumentException.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, config: org.koin.core.parameter.ParametersHolder): Any? {
        // when is an expression here, so each branch's value becomes the return value; no branch
        // returns null, although the return type allows it.
        return when (kind) {
            // Constructor arguments are positional: analytics, then data source, then dispatcher.
            // Each looked-up value is cast with as, so a binding of another type throws
            // ClassCastException. The dispatcher is read from AppScope when this branch runs, not
            // from the scope, so rebinding dispatchers in Koin does not reach it.
            0 -> BillingRepository(
                scope.a(BillingAnalytics::class, null, null) as BillingAnalytics,
                scope.a(BillingDataSource::class, null, null) as BillingDataSource,
                AppScope.dispatcher
            )
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
