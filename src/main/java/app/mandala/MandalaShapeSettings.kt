/*
 * Pairs two sleep sessions with start and end offsets, defaulting to 1 and 2.
 */
package app.mandala

import app.database.SleepSession

data class MandalaShapeSettings(
    val upperHandle: SleepSession,

    val lowerHandle: SleepSession,

    val startOffset: Float = 1f,

    val endOffset: Float = 2f
)
