/*
 * Read-only view of one sensor reading. It covers three acceleration axes, two gyro axes, duration
 * in seconds, orientation, a segment event, and three Breathing-typed measures: breathing, heart
 * rate and respiration.
 */
package app.model.sleepanalyzer;

import com.dorbenor.core.model.DeviceOrientation;
import com.dorbenor.sleepanalyzer.model.SegmentEvent;

public interface SensorSnapshot {
    float accelX();

    float accelY();

    float accelZ();

    Breathing breathing();

    double durationSeconds();

    float gyroX();

    float gyroY();

    Breathing heartRate();

    DeviceOrientation orientation();

    Breathing respiration();

    SegmentEvent segmentEvent();
}
