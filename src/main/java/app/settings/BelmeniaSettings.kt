/*
 * Serializable settings record: a last-seen date written through LocalDateSerializer, plus an
 * onboarding flag and liked theme keys, both defaulted.
 */
package app.settings

import kotlinx.serialization.Serializable
import app.json.LocalDateSerializer
import org.threeten.bp.LocalDate

@Serializable
data class BelmeniaSettings(
    @Serializable(with = LocalDateSerializer::class)
    val lastSeen: LocalDate,
    val onboardingSeen: Boolean = false,
    val likedThemeKeys: Set<String> = emptySet()
)
