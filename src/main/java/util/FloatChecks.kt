package util

/**
 * Checks on float results of the signal analysis.
 */
object FloatChecks {
    /** A value is valid when it is a finite number (neither NaN nor infinite). */
    fun isValid(value: Float): Boolean = value.isFinite()
}
