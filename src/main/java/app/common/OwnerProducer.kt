package app.common

import androidx.fragment.app.Fragment

/**
 * Hands ViewModelLazyFactory the fragment whose store keeps the view model.
 */
class OwnerProducer(@JvmField val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
