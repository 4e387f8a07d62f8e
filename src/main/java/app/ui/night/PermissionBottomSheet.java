/*
 * Field-less night-screen event requesting the permission sheet. Every instance equals every other
 * and shares one constant hash, Boolean.hashCode(true).
 */
package app.ui.night;

public final class PermissionBottomSheet extends NightEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PermissionBottomSheet;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "PermissionBottomSheet(dismissible=true)";
    }
}
