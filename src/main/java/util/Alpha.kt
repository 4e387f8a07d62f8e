package util

/** Fully visible when true, hidden when false. */
fun Boolean.toAlpha(): Float = if (this) 1f else 0f
