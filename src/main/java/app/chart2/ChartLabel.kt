/*
 * Pairs a label type with a position as an immutable value that compares, hashes and prints by
 * both fields.
 */
package app.chart2

import com.dorbenor.app.ui.charts.model.LabelType

class ChartLabel(
    val labelType: LabelType,
    val position: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChartLabel) return false

        // compareTo makes two NaN positions equal, which keeps this consistent with the hash.
        return labelType == other.labelType && position.compareTo(other.position) == 0
    }

    override fun hashCode(): Int {
        return 31 * labelType.hashCode() + position.hashCode()
    }

    override fun toString(): String {
        return "ChartLabel(labelType=$labelType, position=$position)"
    }
}
