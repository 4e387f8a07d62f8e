/*
 * Read access to a period and a strength value, both floats.
 */
package app.model.sleepanalyzer;

public interface Metrics {
    float period();

    float strength();
}
