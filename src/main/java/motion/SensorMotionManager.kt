package motion

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.motion.model.DeviceAccelerations
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's accelerometer as a motion source: while collected, each sensor reading arrives as
 * DeviceAccelerations in m/s², at the game rate (about 50 per second). A device without an
 * accelerometer gives no samples.
 */
class SensorMotionManager(context: Context) : MotionManager {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    override val flow: Flow<*> = callbackFlow {
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val values = event.values
                trySend(DeviceAccelerations(values[0].toDouble(), values[1].toDouble(), values[2].toDouble()))
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor != null) {
            sensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
        awaitClose { sensorManager?.unregisterListener(listener) }
    }

    override val priority: Int = 1
}
