/*
 * Calls `CompositionHelpers.textFromString` directly inside `setContent`, passing its arguments by
 * position, including `currentComposer`. After idling the looper, each test reads the window's
 * semantics tree through `composeRoot`: one test checks where the text is placed, the other checks
 * which texts appear. An empty font size array is used in the first test and a repeated one in the
 * second.
 */
package app.ui.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.composeRoot
import testing.nodes
import testing.texts
import testing.reviveComposeMainDispatcher

@RunWith(RobolectricTestRunner::class)
class CompositionHelpersTest {

    private lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun tearDown() {
        // The activity is destroyed and the looper idled before Koin is stopped, so the
        // composition is disposed while Koin is still running.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** A text given its own alignment (its default bit 0x80 clear) is placed by it: TopStart puts it at its space's top. */
    @Test
    fun textFromStringPlacesTheTextByTheGivenAlignment() {
        reviveComposeMainDispatcher()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            // `Color.Unspecified.value` is an unsigned packed colour, and `toLong()` passes the
            // same bits as a `Long`.
            CompositionHelpers.textFromString(
                "Fell asleep", Modifier.fillMaxSize(), Color.Unspecified.value.toLong(), null, 1, intArrayOf(),
                TextStyle.Default, Alignment.TopStart, currentComposer, 0, 0,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The text is taken as the only leaf node with a height above zero; `single` fails if the
        // layout adds a second such leaf or draws none.
        val text = nodes(root).single { it.children.isEmpty() && it.boundsInRoot.height > 0f }
        // `fillMaxSize` gives the text the whole window, so with TopStart its top edge sits at 0.
        assertEquals(0f, text.boundsInRoot.top)
    }

    /** Font sizes whose two smallest are equal (no step between them) still give the text. */
    @Test
    fun textFromStringShowsTheTextForRepeatedFontSizes() {
        reviveComposeMainDispatcher()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            // The sizes 12, 12, 20 make the two smallest entries equal; the assertion below shows
            // the text is still drawn.
            CompositionHelpers.textFromString(
                "Fell asleep", Modifier.fillMaxSize(), Color.Unspecified.value.toLong(), null, 1, intArrayOf(12, 12, 20),
                TextStyle.Default, Alignment.TopStart, currentComposer, 0, 0,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Comparing to a one-element list also fails if the text appears twice.
        assertEquals(listOf("Fell asleep"), texts(root))
    }
}
