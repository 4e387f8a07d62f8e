package app.base

/** Marker of the screens that play sounds with the audio fragment base; it declares no members and no code tests for it. */
interface EnableStrictModeCompat
