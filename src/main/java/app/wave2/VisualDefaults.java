/*
 * Holds one WaveConfig, built with no arguments when the class initializes and shared by all
 * readers.
 */
package app.wave2;

public abstract class VisualDefaults {
    public static final WaveConfig DEFAULT_CONFIG = new WaveConfig();
}
