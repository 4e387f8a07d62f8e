/*
 * Carries the invite text and app id that the referral sheet shares.
 */
package app.compose

data class ReferralLink(
    val text: String,
    val appId: String
) : BaseScreenItem() {

}
