/*
 * Stateless event: any two RedeemCode instances are equal and share one fixed hash code.
 */
package app.onboarding

class RedeemCode : OnboardingEvent() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is RedeemCode
    }

    override fun hashCode(): Int {
        return 21116443
    }

    override fun toString(): String {
        return "RedeemCode(screenOriginKey=onboarding)"
    }
}
