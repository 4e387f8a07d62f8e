package app.me

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.compose.ReferralFragment
import app.prirovel.PersonalisationFragment
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.PersonalGoalTier
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.me.FollowUsItem
import com.dorbenor.app.ui.me.MeFragment
import databinding.FragmentPersonalizationViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Me tab's rows: a follow-us row opens its profile, the subscribe button the upgrade sheet, Refer a friend the referral sheet, the target row the goal sheet, whose picked goal the row then shows. */
@RunWith(RobolectricTestRunner::class)
class MeRowsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRowsOpenTheirPagesAndSheets() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        val me = (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value

        me.onItemClick(FollowUsItem.YouTube)
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.youtube.com/@exampleapp", page.dataString)

        me.onSubscribe()
        me.onTargetClicked()
        me.onItemClick(DiscoverItem.REFER_FRIEND)
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = activity.supportFragmentManager.fragments
        assertTrue(sheets.toString(), sheets.any { it is UpgradeBottomSheet } && sheets.any { it is PersonalisationFragment })
        // Refer a friend, with no referral offer yet, opens the referral sheet (MailingListActions kind 3, SheetContent 9).
        assertTrue(sheets.toString(), sheets.any { it is ReferralFragment })

        // A sleep-duration goal picked in the goal sheet fills the target row.
        assertNull(me.uiStateHolder.target.value)
        val goals = sheets.filterIsInstance<PersonalisationFragment>().single().binding.value as FragmentPersonalizationViewBinding
        goals.sleepDuration.selectionListener(PersonalGoalTier.TIER_2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TargetModel("Sleep duration", "8 h +"), me.uiStateHolder.target.value)
    }
}
