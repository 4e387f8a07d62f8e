package delegates

import androidx.fragment.app.Fragment
import app.util2.SharedHelpers.Companion.lazyLifecycleValue
import lifecycle.LifecycleAwareLazy

/**
 * A view binding made on first read and dropped with the fragment's view, so the next view gets a
 * fresh one (hands on to lazyLifecycleValue).
 */
fun <T> Fragment.viewLifecycleBinding(create: () -> T): LifecycleAwareLazy<T> = lazyLifecycleValue(create)
