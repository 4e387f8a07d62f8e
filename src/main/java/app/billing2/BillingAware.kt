package app.billing2

/**
 * The part of the settings that billing reads and writes (SleepSoundSource extends it).
 */
interface BillingAware {
    /** True once a paid subscription was seen; kept after it lapses, so the status reads expired. */
    var hasSubscribedPaidPremium: Boolean
}
