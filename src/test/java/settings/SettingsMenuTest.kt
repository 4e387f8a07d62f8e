package settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.settings.SettingsStore
import org.koin.core.context.GlobalContext
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts
import androidx.navigation.fragment.NavHostFragment
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.SettingsFragment
import com.dorbenor.app.ui.settings.SettingsOption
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

/** The settings menu: its Preferences and Tone rows open their screens (the tone's redo the sound check), and Send feedback starts the mail with the log attached. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settings(): Pair<NavHostFragment, SettingsViewModel> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_settings)
        shadowOf(Looper.getMainLooper()).idle()
        return host to (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewModelLazy.value as SettingsViewModel
    }

    @Test
    fun thePreferencesAndToneRowsOpenTheirScreens() {
        val (host, menu) = settings()
        val rows = menu.state.list.map { (it as ClickableItem).data }
        assertTrue(rows.toString(), rows.containsAll(listOf(SettingsOption.PREFERENCES, SettingsOption.SOUND_CHECK)))

        menu.handle(DebugOptionClick(SettingsOption.PREFERENCES))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.preferences_settings, host.navController.currentDestination!!.id)
        host.navController.popBackStack()
        menu.handle(DebugOptionClick(SettingsOption.SOUND_CHECK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tone_settings, host.navController.currentDestination!!.id)
    }

    /** The tone settings' redo forgets the chosen tone and opens the sound check again. */
    @Test
    fun theToneSettingsRedoOpensTheSoundCheck() {
        reviveComposeMainDispatcher()
        val store = GlobalContext.get().get<SettingsStore>()
        store.hasFinishedToneOnboarding = true
        val (host, menu) = settings()
        menu.handle(DebugOptionClick(SettingsOption.SOUND_CHECK))
        shadowOf(Looper.getMainLooper()).idle()
        val tone = host.childFragmentManager.primaryNavigationFragment!!
        val root = (tone.requireView() as ComposeView).getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && tone.getString(R.string.sound_check_test_again) in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tone_onboarding, host.navController.currentDestination!!.id)
        assertFalse(store.hasFinishedToneOnboarding)
    }

    @Test
    fun sendFeedbackMailsTheSystemLog() {
        val (_, menu) = settings()
        menu.handle(DebugOptionClick(SettingsOption.SEND_FEEDBACK))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var mail: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            mail = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND_MULTIPLE }
            if (mail != null) break
            Thread.sleep(20)
        }
        assertEquals("message/rfc822", mail!!.type)
        assertEquals(listOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("systemlog.txt", mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().lastPathSegment)
    }
}
