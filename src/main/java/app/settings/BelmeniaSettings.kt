package app.settings

import kotlinx.serialization.Serializable
import nu.c_2

/**
 * Only lastSeen has no default, so decoding fails when it is absent.
 */
@Serializable
data class BelmeniaSettings(
    val lastSeen: c_2,
    val onboardingSeen: Boolean = false,
    val likedThemeKeys: Set<String> = emptySet()
)
