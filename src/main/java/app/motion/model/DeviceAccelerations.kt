package app.motion.model

import kotlin.math.sqrt

/** One acceleration sample of the device, in g along its x, y and z axes. */
class DeviceAccelerations(x: Double, y: Double, z: Double) : Vector3(x, y, z) {
    fun magnitude(): Double = sqrt(x * x + y * y + z * z)
}
