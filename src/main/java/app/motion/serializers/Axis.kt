package app.motion.serializers

import kotlinx.serialization.Serializable

/**
 * A reading on three axes, stored as "x", "y" and "z" by [AxisSerializer]; Axis(n) starts each
 * axis at n.
 */
@Serializable(with = AxisSerializer::class)
class Axis(initial: Int) {
    var x: Double = initial.toDouble()
    var y: Double = initial.toDouble()
    var z: Double = initial.toDouble()
}
