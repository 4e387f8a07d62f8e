package promo

/**
 * The remote thresholds of the in-app rating prompt (rateUs* keys), read once per check by
 * RatingPromptEligibility.
 */
data class RateUsState(
    val singleBelmeniaDuration: Long,
    val belmeniaCumulativeDuration: Long,
    val minimumSessionCount: Long,
    val sessionSleepRating: Long,
)
