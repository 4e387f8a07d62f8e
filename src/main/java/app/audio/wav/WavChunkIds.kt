package app.audio.wav

import util.BundleArgs

// RIFF/WAVE header chunk ids as numbers
val fmtChunkId = BundleArgs.bytesToLong("fmt ".toByteArray())
/**
 * Header ids must go through the same bytesToLong to compare equal to these.
 */
val riffId = BundleArgs.bytesToLong("RIFF".toByteArray())
val waveId = BundleArgs.bytesToLong("WAVE".toByteArray())
