/*
 * Two shared instances. equals is not overridden, so Dismissed and Hidden differ by identity.
 */
package app.ui.dailywavescape;

public final class NoVolumeWarning extends VolumeWarning {
    public static final NoVolumeWarning Dismissed = new NoVolumeWarning();
    public static final NoVolumeWarning Hidden = new NoVolumeWarning();
}
