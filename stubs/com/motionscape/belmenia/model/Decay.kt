// Stand-in for the Belmenia visualisation library's decay modes (the library isn't served): the three modes
// that MotionState tells apart by ordinal.
package com.motionscape.belmenia.model

/**
 * How MotionState lets a velocity fade between readings (MotionState.applyVelocity, by ordinal):
 * none passes each reading through, linear steps the previous value toward zero, ratio scales it.
 */
enum class Decay {
    none,
    linear,
    ratio,
}
