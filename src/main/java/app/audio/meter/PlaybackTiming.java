/*
 * Plain mutable holder pairing a ratio with a duration in milliseconds.
 */
package app.audio.meter;

public final class PlaybackTiming {

    public double ratio;

    public long durationMillis;

    public PlaybackTiming() {
    }
}
