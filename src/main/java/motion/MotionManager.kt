package motion

import kotlinx.coroutines.flow.Flow

/**
 * A source of the device's acceleration samples (app.motion.model.DeviceAccelerations), which the
 * sleep processor's orientation tracking collects, and its priority among several sources.
 */
interface MotionManager {
    val flow: Flow<*>

    val priority: Int
}
