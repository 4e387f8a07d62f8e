package referrals

import org.threeten.bp.LocalDateTime

/**
 * The referral settings (SleepSoundSource extends it): when the free period from a referral began,
 * when the user shared the link, and whether a free period waits to start.
 */
interface ReferralSource {
    var referralsFreePeriodStart: LocalDateTime
    var referralsLinkSharedDateTime: LocalDateTime
    var referralsStartPending: Boolean
}
