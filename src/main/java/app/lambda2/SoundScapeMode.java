/*
 * Two shared marker instances, Default and Alternate, distinguished only by identity.
 */
package app.lambda2;

public final class SoundScapeMode extends SoundScapeModeBase {
    public static final SoundScapeMode Default = new SoundScapeMode();
    public static final SoundScapeMode Alternate = new SoundScapeMode();
}
