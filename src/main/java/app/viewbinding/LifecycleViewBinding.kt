package app.viewbinding

import androidx.fragment.app.Fragment
import app.binding.activityViewBinding
import lifecycle.LifecycleAwareLazy

/** The month log host's form of a view binding made on first read and dropped with the view. */
fun <T> Fragment.lifecycleViewBinding(create: () -> T): LifecycleAwareLazy<T> = activityViewBinding(create)
