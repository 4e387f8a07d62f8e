package app.phase

import androidx.annotation.StringRes

/**
 * The state of the Track tab's merge prompt: the message shown ([first]) and the string resources of its negative
 * ([second]) and positive ([third]) buttons.
 */
open class PhaseResult(val first: CharSequence, @StringRes val second: Int, @StringRes val third: Int) {
    /** A state with no message of its own (ProgressState). */
    constructor(first: Int, second: Int, third: Int, flag: Byte) : this("", second, third)
}
