/*
 * Memberless abstract type; TrackStateSupplier casts it to TrackScreenState to read values.
 */
package app.track;

public abstract class TrackStateHolder {

}
