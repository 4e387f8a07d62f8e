/*
 * Marker interface that extends SoundScapeCallbacks and adds nothing; SoundScapeToggleAction casts
 * its instances to SoundscapeMixerViewModel.
 */
package app.lambda2;

public interface SoundScapeSource extends SoundScapeCallbacks {}
