package delegates

import androidx.fragment.app.Fragment
import app.flow2.BindingDelegate
import app.util2.SharedHelpers.Companion.lazyLifecycleValue

/** View-binding delegates under the name that the fragments call. */
object BindingDelegates {
    /** The binding that [create] makes from the fragment's view, kept for that view's lifetime. */
    @JvmStatic
    fun viewBinding(fragment: Fragment, create: () -> Any?): BindingDelegate = fragment.lazyLifecycleValue(create)
}
