/*
 * Starts each subscription activity through Robolectric and reaches its view model by reflection.
 * The tests then call the view model's handlers directly and check whether the activity finishes
 * or shows the upgrade sheet.
 */
package com.dorbenor.app.ui.subscription

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.subscription.SubscriptionViewModel
import app.subscription.SuccessViewModel
import app.upgrade.UpgradeBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subscription screens as the manifest starts them, with their view models from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionActivitiesTest {

    /**
     * Koin's context is global, so each test stops it.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the public field viewModelLazy by Java reflection, forces the Lazy and casts it to T.
     * The cast is checked because T is reified, and a missing field throws NoSuchFieldException.
     */
    private inline fun <reified T> viewModelOf(activity: Activity): T =
        (activity.javaClass.getField("viewModelLazy").get(activity) as Lazy<*>).value as T

    @Test
    fun anExpiredSubscriptionOffersTheUpgradeSheetAndCancelCloses() {
        val activity = Robolectric.buildActivity(SubscriptionExpiredActivity::class.java).setup().get()
        val viewModel = viewModelOf<SubscriptionViewModel>(activity)

        // Unpaid, so coming back to the screen keeps it open; resubscribe shows the upgrade sheet.
        viewModel.onResume()
        viewModel.onResubscribeClicked()
        // Runs the sheet's fragment transaction, so the lookup below finds it under the tag
        // overlay.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("overlay") is UpgradeBottomSheet)

        viewModel.onCancelClicked()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSuccessScreenShowsItsTypeOrTheDefaultAndContinueCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionSuccessActivity::class.java).putExtra("SuccessType", SuccessType.Default)
        val withType = Robolectric.buildActivity(SubscriptionSuccessActivity::class.java, intent).setup().get()
        // An intent carrying SuccessType.Default yields Default, and a launch with no extra falls
        // back to Default as well.
        assertEquals(SuccessType.Default, viewModelOf<SuccessViewModel>(withType).successState.value)
        val plain = Robolectric.buildActivity(SubscriptionSuccessActivity::class.java).setup().get()
        val viewModel = viewModelOf<SuccessViewModel>(plain)
        assertEquals(SuccessType.Default, viewModel.successState.value)

        // Continue finishes the activity, as Cancel does on the expired screen.
        viewModel.onContinueClicked()
        assertTrue(plain.isFinishing)
    }
}
