package app.audio.meter;

/**
 * Supplies a float progress and is attached to a MotionState through attach.
 */
public interface ProgressSource {
    float getProgress();

    void attach(MotionState state);
}
