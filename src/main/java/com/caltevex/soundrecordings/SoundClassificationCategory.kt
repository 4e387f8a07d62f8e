package com.caltevex.soundrecordings

/**
 * The categories that the sound classifier's classes fall into; the classification table names
 * them in upper case.
 */
enum class SoundClassificationCategory {
    ANIMAL,
    BATHROOM,
    BODY,
    MOVEMENT,
    MUSIC,
    NOISE,
    SNORING,
    VEHICLE,
    VOICE,
    WEATHER,
    UNKNOWN,
}
