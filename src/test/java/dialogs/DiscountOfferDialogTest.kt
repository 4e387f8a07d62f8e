/*
 * Checks the discount dialog inside a fully set-up MainActivity: it is shown through the
 * activity's fragment manager, its body text and button1 label are read against string resources,
 * and clicking that button must leave the activity finishing.
 */
package dialogs

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discount offer on the app's base activity: the fixed 30% offer, and "maybe later" closes the activity. */
@RunWith(RobolectricTestRunner::class)
class DiscountOfferDialogTest {

    @After
    fun tearDown() {
        // Koin keeps one global context, so one left running would make the next test's start
        // fail.
        stopKoin()
    }

    @Test
    fun theOfferShowsThirtyPercentAndMaybeLaterFinishesTheActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = DiscountOfferDialog()
        dialog.show(activity.supportFragmentManager, "DiscountOfferDialog")
        // The dialog's show commits its fragment transaction later, so the looper is drained
        // before requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        // "30%" is the format argument, so the body must equal that resource with exactly this
        // percentage filled in.
        assertEquals(activity.getString(R.string.discount_dialog_body_discount, "30%"), view.findViewById<TextView>(R.id.bodyText)!!.text.toString())
        val maybeLater = view.findViewById<Button>(R.id.button1)!!
        assertEquals(activity.getString(R.string.pro_btn_maybe_later), maybeLater.text.toString())
        maybeLater.performClick()
        assertTrue(activity.isFinishing)
    }
}
