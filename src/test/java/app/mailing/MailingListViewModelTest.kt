/*
 * Builds the mailing-list view model by hand from real collaborators over an in-memory Room
 * database, with Koin holding only the Android context, then drives it through an invalid address,
 * a valid one and a skip. Form state is read straight from uiState after each call, while
 * navigation is read from the events LiveData through an observer that records every emission. The
 * Koin context and the database are released in finally, even when an assertion fails.
 */
package app.mailing

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.alarm4.MailingListRepository as FirestoreMailingListRepository
import app.analytics2.AnalyticsLogger
import app.core.AnonymousSignInUseCase
import app.core.MailingListSubscriber
import app.date.TimeFormatter
import app.flow2.SleepController
import app.json.JsonFactory
import app.platform.system.AndroidResourceProvider
import app.platform.system.IntentHelper
import app.recording.SoundClassificationManager
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import app.shared.ClassificationParser
import app.sleep.async.SleepSessionRepo
import analytics2.AnalyticsTracker
import analytics2.AppsFlyerLogger
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import com.dorbenor.app.model.database.AppDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.h_2
import device.BatteryMonitor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MailingListViewModelTest {

    /** Sign-up form: a wrong address is marked and not sent, a good one clears the mark; skip goes on. */
    @Test
    fun wrongAddressIsMarkedAndSkipGoesOn() {
        val context = RuntimeEnvironment.getApplication() as Context
        // In-memory, so nothing persists beyond this test; it is closed at the end of finally.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // No modules are loaded: Koin supplies only the context, and every collaborator below is
        // constructed directly.
        startKoin { androidContext(context) }
        try {
            val json = JsonFactory()
            val settings = SettingsStore(
                context.getSharedPreferences("settings", Context.MODE_PRIVATE), UpgradeScreenProvider(RemoteConfigManager(), json), json,
            )
            // The dynamic proxy's handler returns null from every SleepController call.
            val controller = Proxy.newProxyInstance(SleepController::class.java.classLoader, arrayOf(SleepController::class.java)) { _, _, _ -> null } as SleepController
            val analytics = AnalyticsTracker(
                AnalyticsLogger(context, h_2(TimeFormatter(AndroidResourceProvider(context), context))),
                AppsFlyerLogger(context), SleepSessionRepo(db, settings), settings, db, controller, BatteryMonitor(context),
                SoundClassificationManager(context, object : ClassificationParser {
                    // Sound classification parsing yields an empty list for any context.
                    override fun parse(context: Context) = emptyList<app.recording.SoundClassification>()
                }),
                context,
            )
            // Firestore and FirebaseAuth come from their getInstance singletons, shared by both
            // the subscriber and the repository below.
            val firestore = FirestoreMailingListRepository(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
            // In the order of the Koin definition (app.di.ViewModelFactoryPending, kind 11).
            val viewModel = MailingListViewModel(
                IntentHelper(context), settings, MailingListSubscriber(firestore, AnonymousSignInUseCase(FirebaseAuth.getInstance(), analytics), analytics),
                MailingListRepository(firestore), analytics, Source.ONBOARDING, Origin.ONBOARDING,
            )
            val events = mutableListOf<MailingNavigation>()
            // observeForever has no lifecycle owner, so the observer stays registered for the
            // whole test and events keeps emissions in order.
            viewModel.events.observeForever { events.add(it) }
            // Running queued main-looper work lets the view model settle before its initial state
            // is compared.
            ShadowLooper.idleMainLooper()
            // Nothing stored: an empty sign-up form.
            assertEquals(MailingDefaults.DEFAULT_STATE, viewModel.uiState.value)

            viewModel.onEmailChanged("not an address")
            viewModel.onSubmit()
            // Submitting an unparseable address keeps the state a SignUpOrEdit with the email
            // error set; the cast fails if the state changes type.
            assertTrue((viewModel.uiState.value as SignUpOrEdit).email.hasErrors)

            viewModel.onEmailChanged("sleeper@example.com")
            // Editing the email re-validates it without another submit, so the mark clears at
            // once.
            assertFalse((viewModel.uiState.value as SignUpOrEdit).email.hasErrors)

            viewModel.onSkipClicked()
            // Only the latest event is compared, so earlier emissions do not affect the result.
            assertEquals(MailingNavigation.Skip, events.last())
        } finally {
            stopKoin()
            db.close()
        }
    }
}
