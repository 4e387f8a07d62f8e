package app.onboarding

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.room.Room
import app.alarm4.MailingListRepository
import app.alarm4.PremiumStateManager
import app.analytics2.AnalyticsLogger
import app.context.AppContextHolder
import app.core.AnonymousSignInUseCase
import app.core.BedtimeReminderScheduler
import app.core.MailingListSubscriber
import app.core.MailingPromptChecker
import app.core.YearlyTrialProductLookup
import app.date.TimeFormatter
import app.flow2.SleepController
import app.json.JsonFactory
import app.mailing.MailingListSource
import app.platform.system.AndroidResourceProvider
import app.recording.SoundClassificationManager
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.shared.ClassificationParser
import app.sleep.async.SleepSessionRepo
import analytics2.AnalyticsTracker
import analytics2.AppsFlyerLogger
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.onboarding.OnboardingGoal
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.onboarding.OnboardingSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.h_2
import device.BatteryMonitor
import device.PermissionChecker
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theSurveyAnswerIsKeptAndContinueOnTheLastPageEndsOnboarding() {
        val context = RuntimeEnvironment.getApplication() as Context
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // The remote config behind the settings store finds its context through Koin.
        startKoin { androidContext(context) }
        try {
            val json = JsonFactory()
            val upgradeScreens = UpgradeScreenProvider(RemoteConfigManager(), json)
            val settings = SettingsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE), upgradeScreens, json)
            val analytics = AnalyticsTracker(
                AnalyticsLogger(context, h_2(TimeFormatter(AndroidResourceProvider(context), context))),
                AppsFlyerLogger(context), SleepSessionRepo(db, settings), settings, db, nothing<SleepController>(),
                BatteryMonitor(context),
                SoundClassificationManager(context, object : ClassificationParser {
                    override fun parse(context: Context) = emptyList<app.recording.SoundClassification>()
                }),
                context,
            )
            val premium = PremiumStateManager(settings)
            // Italian has no mailing list (and no account is signed in to read one): the newsletter page is skipped.
            val italian = Proxy.newProxyInstance(ResourceProvider::class.java.classLoader, arrayOf(ResourceProvider::class.java)) { _, method, _ ->
                if (method.name == "getLocale") Locale.ITALIAN else null
            } as ResourceProvider
            val mailingList = MailingListRepository(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
            // In the order of the Koin definition (app.di.ViewModelFactoryPending, kind 3).
            val viewModel = OnboardingViewModel(
                settings, analytics, premium, PermissionChecker(context), YearlyTrialProductLookup(premium),
                BedtimeReminderScheduler(context, settings, context.getSystemService(AlarmManager::class.java)!!, AppContextHolder(context, settings)),
                MailingPromptChecker(italian, settings, mailingList),
                MailingListSubscriber(mailingList, AnonymousSignInUseCase(FirebaseAuth.getInstance(), analytics), analytics),
                upgradeScreens, OnboardingSource.APP_FIRST_START, nothing<MailingListSource>(),
            )
            val events = mutableListOf<OnboardingEvent>()
            viewModel.events.observeForever { events.add(it) }

            // The goals page: "fall asleep easier" is stored and turns on the meditations alert.
            viewModel.showPage(OnboardingPage.Goals)
            viewModel.onGoalSelected(OnboardingGoal.FallAsleepEasier)
            viewModel.onContinueClicked()
            ShadowLooper.idleMainLooper()
            assertEquals(setOf("fall_asleep_easier"), settings.onboardingGoalsSelected)
            assertTrue(settings.showFeatureAlertMeditations)
            assertEquals(OnboardingPage.NewsletterEmail, viewModel.uiState.page)

            // No page follows the last one: onboarding is done.
            viewModel.showPage(OnboardingPage.Subscribe)
            viewModel.onContinueClicked()
            ShadowLooper.idleMainLooper()
            assertEquals(OnboardingEvent.Done, events.last())
        } finally {
            stopKoin()
            db.close()
        }
    }
}
