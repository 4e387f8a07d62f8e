/*
 * Holds a Koin string qualifier that names the night-tracking media player.
 */
package app.di

import org.koin.core.qualifier.StringQualifier as PlayerName

object MediaPlayerQualifiers {
    val nightTrackingPlayer = PlayerName("NightTrackingMediaPlayer")
}
