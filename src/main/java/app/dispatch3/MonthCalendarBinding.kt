package app.dispatch3

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding over an inflated root and the child views that its owner looked up, in lookup
 * order. The owner drives the last child bound; a month calendar's grid is its first.
 */
class MonthCalendarBinding(private val rootView: View, vararg val views: View) : ViewBinding {

    /**
     * variant says which layout the binding was made from; it doesn't change what is bound.
     */
    var variant = 0
        private set

    constructor(variant: Int, rootView: View, vararg views: View) : this(rootView, *views) {
        this.variant = variant
    }

    val mainView: View get() = views.last()

    val calendarGrid: View get() = views.first()

    override fun getRoot(): View = rootView
}
