/*
 * Builds a `BottomSheet` dialog around a small subclass of `BaseBottomSheetDialogFragment` whose
 * draggable and fullscreen flags are fixed in its constructor. It shows the dialog, presses back
 * and reports whether the dialog is still showing. The three cases cover draggable and not
 * fullscreen, not draggable, and fullscreen.
 */
package app.ui.dialog

import android.app.Application
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetTest {

    /**
     * Returns fixed answers from the two overrides that `BottomSheet` reads when back is pressed.
     */
    class Sheet(private val draggable: Boolean, private val fullscreen: Boolean) : BaseBottomSheetDialogFragment() {
        override fun isDraggable() = draggable
        override fun isFullscreenWindow() = fullscreen
    }

    private fun stillShowingAfterBack(sheet: Sheet): Boolean {
        // Wraps the application in a Material Components theme so the dialog has a Material theme
        // to inflate its views against.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val dialog = BottomSheet(sheet, context, 0)
        dialog.show()
        // Back is sent straight to the dialog, with no activity involved, so only the dialog's own
        // back handling decides the result.
        dialog.onBackPressed()
        return dialog.isShowing
    }

    @Test
    fun backClosesOnlyADraggableSheetThatIsNotFullscreen() {
        assertEquals(false, stillShowingAfterBack(Sheet(draggable = true, fullscreen = false)))
        assertEquals(true, stillShowingAfterBack(Sheet(draggable = false, fullscreen = false)))
        assertEquals(true, stillShowingAfterBack(Sheet(draggable = true, fullscreen = true)))
    }
}
