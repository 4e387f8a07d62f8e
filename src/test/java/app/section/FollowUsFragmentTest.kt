/*
 * Robolectric tests that show the follow-us sheet in a bare AppCompatActivity, drive its view
 * model and check what reaches the activity and the fragment manager. SheetContent(10) produces
 * the sheet. Showing it clears the showSocialFollowUp flag in SettingsStore, and the social clicks
 * start view intents that the activity's shadow records. After each view-model call the main
 * looper is idled, because the fragment transaction and the started activities only take effect
 * once posted work runs. tearDown stops Koin between tests.
 */
package app.section

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import com.dorbenor.app.ui.sounds.SheetContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The follow-us sheet as the main screen shows it: shown once, each social button opens its page,
 * and its dismiss button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class FollowUsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSocialButtonsOpenTheirPages() {
        // setup drives the activity through create, start and resume, so its fragment manager can
        // show a dialog fragment.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        settings.showSocialFollowUp = true
        val sheet = SheetContent(10).invoke() as FollowUsFragment
        sheet.show(activity.supportFragmentManager, "followUs")
        // The show transaction is only committed, and the sheet's lifecycle only run, when the
        // main looper drains.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.showSocialFollowUp)

        // Kotlin keeps a delegated property's delegate in a field named with a $delegate suffix;
        // reading that Lazy's value yields the view model the sheet itself uses.
        val viewModel = sheet.javaClass.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(sheet).let { (it as Lazy<*>).value as FollowUsViewModel }
        viewModel.onInstagramClicked()
        viewModel.onTikTokClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // Each nextStartedActivity call removes and returns the oldest recorded intent, so two
        // calls give the two pages in start order.
        val opened = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        // The hosts are compared as a set, so only which pages opened matters, not their order.
        assertEquals(setOf("www.instagram.com", "www.tiktok.com"), opened.map { it.data!!.host }.toSet())
    }

    @Test
    fun theDismissButtonClosesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SheetContent(10).invoke() as FollowUsFragment
        sheet.show(activity.supportFragmentManager, "followUs")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.viewModel.onDismissClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup by the tag used in show means the dismissal removed the sheet from the
        // manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("followUs"))
    }
}
