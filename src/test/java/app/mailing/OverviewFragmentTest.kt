/*
 * Shows the sheet produced by SheetContent(6) in a bare activity and reads its Compose UI through
 * the semantics tree. The test checks the newsletter title's text and light colour, invokes the
 * skip button's click action, and polls until the sheet is removed. Koin is stopped after the test
 * so each test starts with a fresh context.
 */
package app.mailing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SheetContent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.textColor
import testing.reviveComposeMainDispatcher
import testing.texts

/** The stay-in-the-loop overlay as the main screen shows it (OverviewFragment): the newsletter sign-up, whose skip closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class OverviewFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePopUpShowsTheSignUpAndSkipClosesIt() {
        // Called before any Compose content is created in this test.
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The cast throws ClassCastException if SheetContent(6) yields a fragment of another type.
        val sheet = SheetContent(6).invoke() as OverviewFragment
        sheet.show(activity.supportFragmentManager, "stayInTheLoop")
        shadowOf(Looper.getMainLooper()).idle()
        // measureAndLayoutForTest brings layout and semantics up to date before the tree is read.
        val compose = composeViewIn(sheet.requireView()).getChildAt(0) as RootForTest
        compose.measureAndLayoutForTest()
        val root = compose.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), activity.getString(R.string.newsletter_title) in texts(root))
        // The title reads light on the dark sheet.
        val title = nodes(root).first { SemanticsActions.GetTextLayoutResult in it.config && texts(it) == listOf(activity.getString(R.string.newsletter_title)) }
        // Luminance runs from 0 (black) to 1 (white), so above 0.5 means a light colour.
        assertTrue(textColor(title).luminance() > 0.5f)

        // The first node that carries a click action and shows the skip label; throws if none
        // matches.
        val skip = nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && activity.getString(R.string.skip) in texts(it) }
        skip.config[SemanticsActions.OnClick].action!!.invoke()
        // Dismissal completes on later looper passes: up to 50 rounds of idling plus 20 ms sleep,
        // about one second, before the final check.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        assertFalse(sheet.isAdded)
    }

    /**
     * Depth-first search; a non-ViewGroup leaf throws on the cast, which runCatching turns into
     * null so that siblings are still searched, and firstNotNullOf throws if no ComposeView
     * exists.
     */
    private fun composeViewIn(view: View): ComposeView =
        if (view is ComposeView) view else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { composeViewIn(view.getChildAt(it)) }.getOrNull() }
}
