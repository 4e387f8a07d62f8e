package app.binding

import androidx.fragment.app.Fragment
import delegates.viewLifecycleBinding
import lifecycle.LifecycleAwareLazy

/** A view binding made on first read and dropped with the fragment's view (hands on to viewLifecycleBinding). */
fun <T> Fragment.activityViewBinding(create: () -> T): LifecycleAwareLazy<T> = viewLifecycleBinding(create)
