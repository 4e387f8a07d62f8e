package androidx.compose.material3

import androidx.fragment.app.DialogFragment

/**
 * One-argument callbacks of the app's screens under the short name that their callers give, chosen
 * by [kind] and run against the captured [receiver]. Kind 13: a dialog (the incomplete-session sheet)
 * closes when its view model posts the DismissEvent.
 */
class d2_2(val receiver: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            13 -> (receiver as DialogFragment).dismiss()
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
