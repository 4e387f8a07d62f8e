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
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import app.configdata.ConfigSnapshot
import app.main.screen.MutableSettingsState
import app.remoteconfig.RemoteConfigManager
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.R
import java.time.Duration
import org.json.JSONObject
import org.koin.core.context.GlobalContext

/**
 * The paywall sheet with the app's Koin: its view model is built for the screen origin of its arguments (SwitchLambda
 * kind 12, ViewModelFactory kind 13); with no store the app is unpaid and the sheet says so (light on its gradient); a code that no remote
 * promo code matches starts no purchase and shows its error, one that matches starts it and, with no store, gets the
 * store dialog; its close button's event dismisses it (CallbackDispatcher kind 1).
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
        assertTrue(textColor(nodes(root).last { texts(it) == listOf(activity.getString(R.string.paywall_not_premium)) }).luminance() > 0.5f)

        // No remote promo code matches: the form is marked invalid and no purchase starts.
        viewModel.uiState.input.value = " NOPE "
        viewModel.onRedeemClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.current.value)
        assertFalse(viewModel.events.value is LaunchBillingFlow)
        // ...and says so under the field.
        assertTrue(activity.getString(R.string.upgrade_error_title) in texts(root))

        // A code that a remote promo code names starts its purchase; with no store, the store dialog shows after the wait.
        GlobalContext.get().get<RemoteConfigManager>().firebaseConfig.valueReader.activated
            .save(ConfigSnapshot(JSONObject().put("promoCodes", """[{"code":"WINTER","sku":"ANNUAL"}]"""), System.currentTimeMillis()))
        viewModel.uiState.input.value = " winter "
        viewModel.onRedeemClicked()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpgradeBottomSheet.STORE_WAIT_MS + 1000))
        assertTrue((viewModel.uiState.first as MutableSettingsState).secondary.value as Boolean)

        viewModel.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PaywallFragment"))
    }
}
