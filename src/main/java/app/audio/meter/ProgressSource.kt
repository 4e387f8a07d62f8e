/*
 * Exposes a Float progress and takes a MotionState to attach to.
 */
package app.audio.meter

interface ProgressSource {
    val progress: Float

    fun attach(state: MotionState)
}
