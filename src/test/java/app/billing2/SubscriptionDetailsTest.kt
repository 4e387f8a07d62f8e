/*
 * Builds pricing phases with a helper and checks how SubscriptionDetails picks its free and
 * default plans. It also checks how a price becomes a monthly figure in the US locale, restoring
 * the default locale after each test.
 */
package app.billing2

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.threeten.bp.temporal.ChronoUnit
import time.RawDuration

class SubscriptionDetailsTest {
    /**
     * The locale is captured before any test runs, so restoreLocale can undo setDefault.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun phase(micros: Long, period: RawDuration, planIndex: Int, price: String = "") =
        PricingPhase("annual", "base", null, price, micros, "USD", period, emptyList(), planIndex, 0)

    @Test
    fun theDefaultPlanIsThePaidPhaseAfterTheTrial() {
        val trial = phase(0, RawDuration(14, ChronoUnit.DAYS), planIndex = 1)
        val paid = phase(59_990_000, RawDuration(1, ChronoUnit.YEARS), planIndex = 1, price = "$59.99")
        val other = phase(69_990_000, RawDuration(1, ChronoUnit.YEARS), planIndex = 0)
        val details = SubscriptionDetails("annual", "subs", "Annual", "", listOf(other, trial, paid))

        assertSame(trial, details.freePlan)
        assertSame(paid, details.defaultPlan)
        assertEquals(14L, details.freePlan!!.period.toDuration().toDays())
        assertSame(PricingPhase.EMPTY, SubscriptionDetails.EMPTY.defaultPlan)
    }

    @Test
    fun aYearlyPriceIsShownPerMonth() {
        Locale.setDefault(Locale.US)
        // Micros are millionths of the currency: 60,000,000 is $60 a year, or $5 a month, and
        // 59,880,000 is $59.88, or $4.99 a month. A zero period gives an empty string.
        assertEquals("$5", PricingPhase.formatPricePerMonth(phase(60_000_000, RawDuration(1, ChronoUnit.YEARS), 0)))
        assertEquals("$4.99", PricingPhase.formatPricePerMonth(phase(59_880_000, RawDuration(1, ChronoUnit.YEARS), 0)))
        assertEquals("", PricingPhase.formatPricePerMonth(phase(60_000_000, RawDuration.ZERO, 0)))
    }
}
