package app.ui.render

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

/** Iterates over the direct children of [group], in order. */
class ViewGroupIterator(group: ViewGroup) : Iterator<View> by group.iterator()
