package app.fragmentutil

import androidx.fragment.app.Fragment
import app.ui.binding.LogHeaderBinding
import app.viewbinding.lifecycleViewBinding
import lifecycle.LifecycleAwareLazy

/** The year log's header and pager, bound from the view of the fragment that [source] gives, for as long as that view lives. */
fun Fragment.lazyLifecycledValue(source: () -> Fragment): LifecycleAwareLazy<LogHeaderBinding> =
    lifecycleViewBinding { LogHeaderBinding.bind(source().requireView()) }
