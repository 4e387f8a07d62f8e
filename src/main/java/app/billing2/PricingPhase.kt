/*
 * Describes one pricing phase of a product's plan and formats its price. formatPricePerMonth turns
 * the phase price, given in micros, into a monthly amount. That amount then goes through
 * formatCurrency, which picks fraction digits and the currency.
 */
package app.billing2

import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs
import kotlin.math.pow
import app.math.MathUtils
import time.RawDuration

data class PricingPhase(
    val productId: String,
    val basePlanId: String?,
    val offerId: String?,
    val price: String,
    val priceMicros: Long,
    val priceCurrencyCode: String,
    val period: RawDuration,
    val offerTags: List<String>,
    val planIndex: Int,
    val index: Int
) {

    // Prices at or above the threshold, or without cents, are shown without fraction digits.
    fun formatCurrency(price: Double, threshold: Double): String {
        val boundedPrice = price >= threshold
        val STEPS = 2

        // A price below the threshold gets 0 fraction digits when it has no cents, and 2
        // otherwise. For example, 12.0 scales to 1200, which rounds back to 1200, so it gets 0
        // digits. 9.99 scales to 999, but rounding gives 1000, so it gets 2 digits.
        val f = if(!boundedPrice) {
            val multiplier: Long = 10.0.pow(STEPS.toDouble()).toLong()
            val scaled = (price * multiplier.toDouble()).toLong()
            if (MathUtils.roundToLong(scaled / multiplier.toDouble()) * multiplier == scaled) 0 else 2
        } else 0

        val format = NumberFormat.getCurrencyInstance()

        // Currency.getInstance throws for unknown codes. In that case the error is swallowed and
        // the locale's default currency stays in place.
        if(priceCurrencyCode.isNotEmpty()) {
            try {
                format.currency = Currency.getInstance(priceCurrencyCode)
            } catch (ignored: Throwable) {}
        }
        if(boundedPrice) {
            format.maximumFractionDigits = f
        } else {
            format.maximumFractionDigits = f
        }
        return format.format(price)
    }

    companion object {
        @JvmField
        val EMPTY = PricingPhase("", "", "", "", 0L, "XYZ", RawDuration.ZERO, emptyList(), -1, -1)

        @JvmStatic
        fun formatPricePerMonth(phase: PricingPhase): String {
            val duration = phase.period
            // Micros are divided by one million to get the amount, then by the period in months.
            // For example, 59,990,000 micros over 12 months gives about 4.999.
            val monthlyPrice: Double = phase.priceMicros.toDouble() / 1000000L.toDouble() / duration.toMonths()
            // If the period has zero months, the result is infinite or NaN. That fails this check,
            // and the method returns an empty string.
            return if (abs(monthlyPrice) <= Double.MAX_VALUE) {
                phase.formatCurrency(monthlyPrice, 50.0)
            } else ""

        }
    }
}
