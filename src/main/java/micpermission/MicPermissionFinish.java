/*
 * An event carrying whether microphone permission was granted. Equality, hash and text depend only
 * on that flag, so any two instances with the same flag are equal.
 */
package micpermission;

public final class MicPermissionFinish extends MicPermissionEvent {
    public final boolean permissionGranted;

    public MicPermissionFinish(boolean z) {
        this.permissionGranted = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MicPermissionFinish)) {
            return false;
        }
        MicPermissionFinish micPermissionFinish = (MicPermissionFinish) obj;
        return this.permissionGranted == micPermissionFinish.permissionGranted;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.permissionGranted);
    }

    public final String toString() {
        // The text is labelled Finish, not with the class name, e.g.
        // Finish(permissionGranted=true).
        return "Finish(permissionGranted=" + this.permissionGranted + ")";
    }
}
