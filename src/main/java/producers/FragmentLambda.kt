package producers

import androidx.fragment.app.Fragment

/**
 * Hands out the fragment that owns the view model store (PaywallFragment passes kind 23, the
 * fragment itself), for ViewModelFactory to read the store from.
 */
class FragmentLambda(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = fragment
}
