/*
 * Opens the reorder sheet in a plain activity and lays out its list by hand. It then moves the
 * first row onto the second through the touch callback and pauses the activity, so the sheet
 * stores the new order. The expected order is derived from the order read from settings before the
 * sheet opened.
 */
package app.coroutine

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The widget reorder sheet as the log overview opens it (ChildFragmentObserver), with the app's Koin: it lists the
 * saved widget order, and a row dragged to a new place is stored in the settings when the sheet pauses.
 */
@RunWith(RobolectricTestRunner::class)
class ReorderWidgetsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDraggedWidgetKeepsItsNewPlaceWhenTheSheetPauses() {
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        val saved = settings.widgetOrders
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sheet = ReorderWidgetsFragment()
        sheet.show(controller.get().supportFragmentManager, "ReorderWidgetsBottomSheet")
        // Runs the show transaction, so the sheet's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.widgetList)!!
        // Only a measured, laid-out list creates view holders. Without them,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST),
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(saved, (list.adapter as ReorderWidgetsAdapter).widgets)

        ReorderWidgetsTouchCallback(sheet).onMove(
            list,
            list.findViewHolderForAdapterPosition(0)!!,
            list.findViewHolderForAdapterPosition(1)!!,
        )
        controller.pause()

        // The first two entries swap and the rest keep their places: [a, b, c] becomes [b, a, c].
        // This needs at least two saved widgets.
        assertEquals(listOf(saved[1], saved[0]) + saved.drop(2), settings.widgetOrders)
    }
}
