package app.sleep.notes

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenleFenIconAdapterTest {

    // The icon picker lists the categories by title, each as a title and a row of icons, with a
    // divider between two categories and none after the last.
    @Test
    fun iconPickerListsCategoriesByTitleWithDividersBetween() {
        val adapter = RenleFenIconAdapter(48) { }
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals(listOf(0, 1, 2, 0, 1, 2, 0, 1), types)
        val titles = (adapter.values as List<*>).filterIsInstance<ClassificationInterest>().map { it.title }
        assertEquals(listOf("Abstract", "Activity", "Food & drink"), titles)
    }
}
