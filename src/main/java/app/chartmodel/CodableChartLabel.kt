package app.chartmodel

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.sleeptracking.model.CodableChartLabel")
data class CodableChartLabel(@SerialName("p") val position: Float, @SerialName("t") val text: String) {
    companion object {
        // Labels from 0.0 to 1.0 in steps of 0.1, written without the leading zero
        val dateLabels = (0..10).map { it / 10f }.map {
            // Locale.UK fixes '.' as the separator, so the replace works: 0.3 gives ".3", while
            // 1.0 stays "1.0".
            return@map CodableChartLabel(it, String.format(Locale.UK, "%.1f", it).replace("0.", "."))
        }
    }
}
