package newsletter

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.MailingListSubscriber
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.assertStoredAsTheEmail
import testing.reviveComposeMainDispatcher

/**
 * The newsletter sheet with the app's Koin: its view model comes from the sheet's store (initializers.ViewModelInitializer
 * kind 20, ViewModelFactory case 12); a wrong address marks the field instead of signing up, a right one is stored as the
 * e-mail with its permission (not as the name), and the sheet then closes.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aWrongAddressIsMarkedAndARightOneIsStoredAsTheEmail() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = NewsletterFragment()
        sheet.show(activity.supportFragmentManager, "NewsletterFragment")
        // The sheet's ModalBottomSheet asks for a new frame on every frame under Robolectric, so the looper is run
        // a bounded number of steps instead of to idle.
        runMainLooper()

        val field = NewsletterFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
        val viewModel = (field.get(sheet) as Lazy<*>).value as NewsletterViewModel
        viewModel.onEmailChanged("not an address")
        viewModel.onSubscribeClicked()
        assertTrue(viewModel.uiState.value.hasErrors)
        viewModel.onEmailChanged("sleeper@example.org")
        assertFalse(viewModel.uiState.value.hasErrors)

        viewModel.onSubscribeClicked()
        assertStoredAsTheEmail("sleeper@example.org")
        runMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("NewsletterFragment"))
    }

    /** A reader who gave a name and an address finds the address, not the name, in the sheet's field. */
    @Test
    fun theSheetStartsWithTheStoredAddressNotTheName() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val subscriber = GlobalContext.get().get<MailingListSubscriber>()
        runBlocking {
            subscriber.updateMailingList("sleeper@example.org", true, Source.POP_UP, Origin.POP_UP)
            subscriber.subscribeMailingList("Ann", Source.POP_UP, Origin.POP_UP)
        }
        val sheet = NewsletterFragment()
        sheet.show(activity.supportFragmentManager, "NewsletterFragment")
        runMainLooper()

        val field = NewsletterFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
        val viewModel = (field.get(sheet) as Lazy<*>).value as NewsletterViewModel
        assertEquals("sleeper@example.org", viewModel.uiState.value.value)
        assertStoredAsTheEmail("sleeper@example.org")
    }

    private fun runMainLooper() {
        repeat(500) { shadowOf(Looper.getMainLooper()).runOneTask() }
    }
}
