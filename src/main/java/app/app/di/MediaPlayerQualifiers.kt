package app.di

import qualifier.PlayerName

/**
 * Holds PlayerName values so callers share one instance per name.
 */
object MediaPlayerQualifiers {
    /**
     * Lookups by this name depend on this exact string.
     */
    val nightTrackingPlayer = PlayerName("NightTrackingMediaPlayer")
}
