package app.chartmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are written as "t" and "a", and the test reads them back under those keys.
 */
@Serializable
@SerialName("com.dorbenor.sleeptracking.model.DeviceMotion")
data class DeviceMotion(@SerialName("t") val time: Float, @SerialName("a") val amplitude: Float) {
    // Built as DeviceMotion(maxAngleChange, rotationRate): the accelerometer's tilt, then the gyroscope's rate.
    val accel: Float get() = time
    val gyro: Float get() = amplitude
}
