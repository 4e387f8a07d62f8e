/*
 * Consumes values from two kinds of flow, chosen by mode. In mode 0 each acceleration sample is
 * compared with the previous one, and the change in its direction angles is summed into the
 * analyzer's orientation. That orientation is stored in a ring buffer and published, while the
 * sample's magnitude feeds a running activity score. In any other mode each value is a device
 * volume, which is mapped and applied to the audio engine.
 */
package app.playback

import app.logging.AppLogger as Logger
import app.motion.model.DeviceAccelerations
import app.motion.model.Vector3
import app.threading.ThreadChecker
import com.caltevex.audio.model.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * mode is fixed at construction and decides the cast done on every emitted value, so a value of
 * the other type throws ClassCastException.
 */
class AudioSleepCollector(val processor: AudioSleepProcessor, val mode: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val accelerations = value as DeviceAccelerations
                val analyzer = this.processor.motionAnalyzer
                val magnitudeStats = analyzer.magnitudeStats
                val orientation = analyzer.orientation
                ThreadChecker.checkThread()
                val previous = analyzer.previousAccelerations
                // The first sample is only stored, and output starts with the second sample
                // because each step needs a pair.
                if (previous == null) {
                    analyzer.previousAccelerations = accelerations
                } else {
                    // Change of the direction angles against the previous sample; NaN counts as 0
                    val current = accelerations as Vector3
                    val previousVector = previous as Vector3
                    // acos of a component over the length gives the angle to that axis: (1,0,0)
                    // gives 0 for x and pi/2 for y and z. A zero-length vector divides 0 by 0.
                    val angleX = acos(current.x / accelerations.magnitude())
                    val currentAngleX = if (angleX.isNaN()) 0.0 else angleX
                    val previousAngleX = acos(previousVector.x / previous.magnitude())
                    val deltaX = currentAngleX - (if (previousAngleX.isNaN()) 0.0 else previousAngleX)
                    val angleY = acos(current.y / accelerations.magnitude())
                    val currentAngleY = if (angleY.isNaN()) 0.0 else angleY
                    val previousAngleY = acos(previousVector.y / previous.magnitude())
                    val deltaY = currentAngleY - (if (previousAngleY.isNaN()) 0.0 else previousAngleY)
                    val angleZ = acos(current.z / accelerations.magnitude())
                    val currentAngleZ = if (angleZ.isNaN()) 0.0 else angleZ
                    val previousAngleZ = acos(previousVector.z / previous.magnitude())
                    val deltaZ = currentAngleZ - (if (!previousAngleZ.isNaN()) previousAngleZ else 0.0)
                    val delta = Vector3(deltaX, deltaY, deltaZ)
                    // Deltas are added rather than assigned, so orientation accumulates over
                    // successive samples.
                    orientation.x += delta.x
                    orientation.y += delta.y
                    orientation.z += delta.z

                    // Append the accumulated orientation to the ring buffer
                    val history = analyzer.orientationHistory
                    // A new Vector3 is stored, so later in-place changes to orientation leave
                    // buffered entries as they were.
                    val snapshot = Vector3(orientation.x, orientation.y, orientation.z)
                    val capacity = history.b
                    // history.e grows by one until it equals history.b; after that history.d moves
                    // on modulo history.b. The snapshot goes into slot history.c, which then
                    // wraps: with b = 3 the slots run 0, 1, 2, 0.
                    if (history.e < capacity) {
                        history.e = history.e + 1
                    } else {
                        history.d = (history.d + 1) % capacity
                    }
                    val index = history.c
                    (history.f as Array<Vector3?>)[index] = snapshot
                    history.c = (index + 1) % capacity

                    val magnitude = sqrt(current.z.pow(2.0) + (current.y.pow(2.0) + current.x.pow(2.0))).toFloat()
                    magnitudeStats.add(magnitude)
                    val activity = analyzer.activity
                    // Activity adds the absolute gap between this magnitude and magnitudeStats.sum
                    // / count, read after the add. For example, 10.2 against 10.0 adds 0.2.
                    analyzer.activity = abs(magnitude - magnitudeStats.sum / magnitudeStats.count) + activity
                    analyzer.activityStats.add(analyzer.activity)
                    analyzer.orientationSink.publish(
                        floatArrayOf(orientation.x.toFloat(), orientation.y.toFloat(), orientation.z.toFloat())
                    )
                    analyzer.previousAccelerations = accelerations
                }
            }
            else -> {
                val deviceVolume = (value as Number).toFloat()
                val mapped = this.processor.toneVolumeMapper.invoke(deviceVolume).toFloat()
                Logger.log("AudioSleepProcessor: deviceVolume:" + deviceVolume + ", mapped:" + mapped + ", channel:" + Channel.Right)
                // The left volume stays 0 and the right volume gets the mapped value, because the
                // channel compared on both sides is Channel.Right.
                this.processor.audioEngine.engine.setVolume(
                    if (Channel.Right == Channel.Left || Channel.Right == Channel.Both)
                        mapped
                    else 0.0f,

                    if (Channel.Right == Channel.Right || Channel.Right == Channel.Both)
                        mapped
                    else 0.0f,

                    0,
                )
            }
        }
    }
}
