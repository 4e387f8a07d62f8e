package app.ui.util2

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View-binding lookups under the name the notes adapter calls, handing on to androidx.viewbinding.
 */
object b_2 {
    /** The first descendant of rootView with the given id, or null. */
    @JvmStatic
    fun <T : View> m(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
