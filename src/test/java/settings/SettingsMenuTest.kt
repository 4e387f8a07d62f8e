/*
 * Exercises the settings screen of MainActivity through its nav host. settings() navigates there
 * and takes the fragment's view model, and rows() flattens that view model's groups and waits
 * until a condition holds. The tests check the row order, the destination each row opens, the
 * debug row revealed by the last row, the sound check's redo reached through a Compose click
 * action, and a multi-attachment mail intent for feedback.
 */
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
import testing.await
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts
import androidx.navigation.fragment.NavHostFragment
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.DebugSpaceItem
import app.settings3.SettingsGroup
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.SettingsFragment
import com.dorbenor.app.ui.settings.SettingsOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings menu: the first commit's rows, which open their screens (the tone's redo the sound check), its hidden tap area the debug row, and Send feedback starts the mail with the log attached. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settings(): Pair<NavHostFragment, SettingsViewModel> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The settings fragment becomes the primary navigation fragment only after navigating and
        // idling, and its lazily built view model is then read directly.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_settings)
        shadowOf(Looper.getMainLooper()).idle()
        // as binds tighter than the infix to, so only the view model is cast.
        return host to (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewModelLazy.value as SettingsViewModel
    }

    /** The menu's rows (SettingsCoroutine.buildSettings' sections, flattened) once [ready] holds for them. */
    private fun rows(menu: SettingsViewModel, ready: (List<Any?>) -> Boolean = { it.isNotEmpty() }): List<Any?> {
        // A group is replaced by its items and any other entry kept as is, so [group(A, B), C]
        // becomes [A, B, C]; as a lambda it rereads the current state on each call.
        val rows = { menu.state.list.flatMap { (it as? SettingsGroup)?.items ?: listOf(it) } }
        await { ready(rows()) }
        return rows()
    }

    @Test
    fun theMenuRowsOpenTheirScreensAndTheHiddenTapAreaTheDebugRow() {
        val (host, menu) = settings()
        val rows = rows(menu)
        assertEquals(
            listOf(SettingsOption.NAME, SettingsOption.NEWSLETTER, SettingsOption.SOUND_CHECK, SettingsOption.PREFERENCES,
                SettingsOption.BEDTIME_REMINDERS, SettingsOption.COLOR_THEMES, SettingsOption.HOW_TO_USE, SettingsOption.FAQ,
                SettingsOption.SEND_FEEDBACK, SettingsOption.INTRODUCTION, SettingsOption.RATE_THE_APP, DebugSpaceItem()),
            rows.map { (it as? ClickableItem)?.data ?: it },
        )
        // Each destination is checked, then the back stack is popped, so the next row is acted on
        // from the settings screen again.
        for ((option, destination) in listOf(SettingsOption.PREFERENCES to R.id.preferences_settings,
            SettingsOption.SOUND_CHECK to R.id.tone_settings, SettingsOption.FAQ to R.id.navigation_faq)) {
            menu.onSettingsItemAction(rows.first { (it as? ClickableItem)?.data == option })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(destination, host.navController.currentDestination!!.id)
            host.navController.popBackStack()
        }
        // The last row is the hidden tap area. Acting on it should append a clickable DEBUG row,
        // so rows() waits until the final row is a ClickableItem.
        menu.onSettingsItemAction(rows.last())
        val debug = rows(menu) { it.last() is ClickableItem }.last()
        assertEquals(SettingsOption.DEBUG, (debug as ClickableItem).data)
        menu.onSettingsItemAction(debug)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.debug_settings, host.navController.currentDestination!!.id)
    }

    /** The tone settings' redo opens the sound check again; the chosen tone stays until a new check saves one (a skipped check keeps it). */
    /** Where the newsletter isn't offered (a language it isn't written in), its row goes and the Name row stays. */
    @Test
    fun anUnofferedNewsletterHidesOnlyItsOwnRow() {
        // The qualifier is set before the activity is built, so its resources resolve for "it".
        RuntimeEnvironment.setQualifiers("it")
        val (_, menu) = settings()
        val options = rows(menu).map { (it as? ClickableItem)?.data ?: it }
        assertTrue(options.toString(), SettingsOption.NAME in options && SettingsOption.NEWSLETTER !in options)
    }

    @Test
    fun theToneSettingsRedoOpensTheSoundCheck() {
        // Revived first, as the tone screen is Compose and its state would otherwise never update.
        reviveComposeMainDispatcher()
        val store = GlobalContext.get().get<SettingsStore>()
        // Set to true before the redo; the final assert shows that opening the sound check again
        // leaves it set.
        store.hasFinishedToneOnboarding = true
        val (host, menu) = settings()
        menu.handle(DebugOptionClick(SettingsOption.SOUND_CHECK))
        shadowOf(Looper.getMainLooper()).idle()
        val tone = host.childFragmentManager.primaryNavigationFragment!!
        // The fragment's view is a ComposeView whose first child is the Compose root. Measuring
        // and laying it out builds the semantics tree that is searched next.
        val root = (tone.requireView() as ComposeView).getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        // Picks the first clickable node whose subtree texts contain the "test again" string and
        // invokes its click action directly.
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && tone.getString(R.string.sound_check_test_again) in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tone_onboarding, host.navController.currentDestination!!.id)
        assertTrue(store.hasFinishedToneOnboarding)
    }

    @Test
    fun sendFeedbackMailsTheSystemLog() {
        val (_, menu) = settings()
        menu.handle(DebugOptionClick(SettingsOption.SEND_FEEDBACK))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var mail: Intent? = null
        // Each round drains every started activity until nextStartedActivity is null and keeps
        // only a send-multiple intent. After 100 rounds a missing mail fails on the !! below.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            mail = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND_MULTIPLE }
            if (mail != null) break
            Thread.sleep(20)
        }
        assertEquals("message/rfc822", mail!!.type)
        assertEquals(listOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // Exactly one stream is attached, and its last path segment must be the log file name.
        assertEquals("systemlog.txt", mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().lastPathSegment)
    }
}
