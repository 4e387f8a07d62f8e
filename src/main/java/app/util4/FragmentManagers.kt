package app.util4

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** showFragmentIfAbsent with the manager passed first, the form StartSleepSessionAction calls. */
fun showFragmentIfAbsent(fragmentManager: FragmentManager, tag: String, factory: () -> DialogFragment) =
    fragmentManager.showFragmentIfAbsent(tag, factory)
