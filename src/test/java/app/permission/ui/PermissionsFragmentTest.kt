/*
 * Shows the permissions sheet in a bare activity and finds the Compose view that draws its
 * content. It reads that view's semantics tree to check two things: the permissions title is among
 * the shown texts, and the node holding only that title is drawn in a light color.
 */
package app.permission.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.textColor
import testing.texts

/** The permissions sheet draws its rows, readable on its dark fill, through its content lambda (ScreenContentLambda) with its Koin view model. */
@RunWith(RobolectricTestRunner::class)
class PermissionsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetShowsThePermissionRows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PermissionsFragment()
        sheet.show(activity.supportFragmentManager, "PermissionsBottomSheet")
        // Showing the sheet only queues its transaction, so the looper is idled before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Searches the view tree level by level. Each step replaces a level with all children of
        // its ViewGroups and stops at the first empty level. The first ComposeView in that
        // breadth-first order is the one used.
        val compose = generateSequence(listOf(sheet.requireView())) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> List(g.childCount) { i -> g.getChildAt(i) } } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<ComposeView>().first()
        // The ComposeView's first child is its Compose owner. Its unmerged tree keeps each text in
        // its own node, so a single title node can be picked out below.
        val root = (compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = nodes(root).flatMap { texts(it) }
        // The list's contents go into the failure message, so a missing title shows what was drawn
        // instead.
        assertTrue(shown.toString(), activity.getString(com.dorbenor.app.R.string.permissions_title) in shown)
        // Its texts read light on the sheet's dark fill.
        assertTrue(textColor(nodes(root).last { texts(it) == listOf(activity.getString(com.dorbenor.app.R.string.permissions_title)) }).luminance() > 0.5f)
    }
}
