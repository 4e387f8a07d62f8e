package units

/**
 * A length of time in milliseconds, as PremiumSleepAidResolver hands on the sleep aid's duration.
 */
data class MilliSeconds(val millis: Long)
