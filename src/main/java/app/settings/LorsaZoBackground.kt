/*
 * Holds a date, encoded through LocalDateSerializer, and a night index that defaults to 0.
 */
package app.settings

import app.json.LocalDateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LorsaZoBackground(
    @Serializable(with = LocalDateSerializer::class)
    val date: org.threeten.bp.LocalDate,
    val nightIndex: Int = 0,
)
