package app.sleep.notes

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.OptionViewHolder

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

    // In a list of text options a tap moves the selection dot from the selected option to the
    // tapped one.
    @Test
    fun tappingAnOptionMovesTheSelectionToIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = RenleFenIconAdapter(View(context), arrayOf("Slow", "Normal"), floatArrayOf(0.5f, 1f))
        val size = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        val layOut = { list.measure(size, size); list.layout(0, 0, 800, 800) }
        layOut()

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        layOut()
        val dots = (0..1).map { (list.findViewHolderForAdapterPosition(it) as OptionViewHolder).selectionView.visibility }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), dots)
    }
}
