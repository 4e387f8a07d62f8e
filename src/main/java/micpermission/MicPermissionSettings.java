/*
 * An event carrying whether system settings should be opened; equals, hashCode and toString use
 * only openSettings.
 */
package micpermission;

public final class MicPermissionSettings extends MicPermissionEvent {
    public final boolean openSettings;

    public MicPermissionSettings(boolean z) {
        this.openSettings = z;
    }

    public final boolean equals(Object obj) {
        // The same object is equal at once; otherwise only another MicPermissionSettings with the
        // same flag is equal, while null or any other type gives false.
        if (this != obj) {
            if (obj instanceof MicPermissionSettings) {
                MicPermissionSettings micPermissionSettings = (MicPermissionSettings) obj;
                if (this.openSettings == micPermissionSettings.openSettings) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.openSettings);
    }

    public final String toString() {
        // The text is labelled MicPermission, not with the class name, e.g.
        // MicPermission(openSettings=false).
        return "MicPermission(openSettings=" + this.openSettings + ")";
    }
}
