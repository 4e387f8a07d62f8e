/*
 * Value event carrying one visibility flag. Two instances are equal exactly when their flags
 * match, and toString gives text such as LowVolumeWarning(visibility=true).
 */
package app.ui.dailywavescape;

public final class LowVolumeWarning extends VolumeWarning {
    public final boolean visibility;

    public LowVolumeWarning(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowVolumeWarning)) {
            return false;
        }
        return this.visibility == ((LowVolumeWarning) obj).visibility;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because equal flags give the same Boolean hash.
        return Boolean.hashCode(this.visibility);
    }

    @Override
    public final String toString() {
        return "LowVolumeWarning(visibility=" + this.visibility + ")";
    }
}
