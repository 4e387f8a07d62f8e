package app.track

import app.mailing.StayInTheLoopBottomSheet

/**
 * Bound no-argument callback; [dispatchIndex] selects which action runs on [receiver].
 */
class ClickActionRef(val dispatchIndex: Int, private val receiver: Any? = null) : () -> Any? {
    /** The receiver first, as the Java callers give it. */
    constructor(receiver: Any?, dispatchIndex: Int) : this(dispatchIndex, receiver)

    /**
     * Each index casts receiver to its own type, so a receiver of any other type throws
     * ClassCastException. Indexes above 28 fall to the final branch.
     */
    override fun invoke(): Any? = when (dispatchIndex) {
        // Indexes 8 to 10 ignore receiver and only report on the calling thread as a Boolean.
        8 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
        9 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        // dismissAllowingStateLoss still dismisses after the host's state has been saved.
        22 -> (receiver as StayInTheLoopBottomSheet).dismissAllowingStateLoss()
        23 -> (receiver as StayInTheLoopBottomSheet).dismissAllowingStateLoss()
        else -> throw IllegalArgumentException("No branch for index $dispatchIndex")
    }
}
