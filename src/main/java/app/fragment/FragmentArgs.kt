package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fills the fragment's arguments (a new bundle when it has none) and returns the fragment, so a
 * sheet can be built, given its arguments and shown in one chain.
 */
fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit): T {
    val args = arguments ?: Bundle()
    args.block()
    arguments = args
    return this
}
