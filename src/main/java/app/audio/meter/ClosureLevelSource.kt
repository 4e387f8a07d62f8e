/*
 * Publishes as progress the latest sourceClosure result for the attached MotionState; a result
 * that is not a Number throws on the cast.
 */
package app.audio.meter

import app.core.ResultMapper

public class ClosureLevelSource(
    private val sourceClosure: ResultMapper,
) : ProgressSource {
    private var level = 0f
    override val progress: Float
        get() = level

    override fun attach(source: MotionState) {
        val value = (sourceClosure(source) as Number).toFloat()
        level = value
    }
}
