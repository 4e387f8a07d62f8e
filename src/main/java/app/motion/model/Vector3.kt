package app.motion.model

/** Three axes of a motion value: an acceleration, or angles in radians. */
open class Vector3(var x: Double, var y: Double, var z: Double)
