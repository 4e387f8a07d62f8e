package app.paywall

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.reviveComposeMainDispatcher
import testing.texts
import androidx.compose.ui.node.RootForTest
import com.dorbenor.app.R

/**
 * The paywall sheet with the app's Koin: its view model is built for the screen origin of its arguments (SwitchLambda
 * kind 12, ViewModelFactory kind 13); with no store the app is unpaid and the sheet says so; a code that no remote
 * promo code matches starts no purchase and shows its error; its close button's event dismisses it (CallbackDispatcher kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class PaywallFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePaywallShowsUnpaidAndCloses() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PaywallFragment()
        sheet.arguments = bundleOf("screenOrigin" to "settings")
        sheet.show(activity.supportFragmentManager, "PaywallFragment")
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = sheet.description.value as PaywallViewModel
        assertEquals("settings", viewModel.purchaseOrigin)
        val composeView = sheet.requireChild() as ComposeView
        val root = (composeView.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        assertTrue(shown.toString(), activity.getString(R.string.paywall_not_premium) in shown)

        // No remote promo code matches: the form is marked invalid and no purchase starts.
        viewModel.uiState.input.value = " NOPE "
        viewModel.onRedeemClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.current.value)
        assertFalse(viewModel.events.value is LaunchBillingFlow)
        // ...and says so under the field.
        assertTrue(activity.getString(R.string.upgrade_error_title) in texts(root))

        viewModel.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PaywallFragment"))
    }
}
