/*
 * Holds seven permission and device flags and computes three more from them once in the
 * constructor. All fields are final, so a changed flag needs a new instance. equals, hashCode and
 * toString use only the seven constructor flags. That stays consistent because the derived fields
 * depend on nothing else.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PermissionsState {
    /**
     * True only if micPermissionAllowed, notificationsPermissionAllowed,
     * notificationsChannelsAllowed and batteryOptimiserDisabled are true and micMuted and
     * backgroundRestricted are false.
     */
    public final boolean allGranted;
    public final boolean backgroundRestricted;
    public final boolean batteryChargerConnected;
    public final boolean batteryOptimiserDisabled;
    public final boolean micPermissionAllowed;
    /**
     * Depends only on the two notification flags: both true gives true, and either false gives
     * false. The microphone flags do not enter it.
     */
    public final boolean micReady;
    public final boolean micMuted;
    /**
     * Holds the negation of micPermissionAllowed, and no other flag affects it.
     */
    public final boolean notRestricted;
    public final boolean notificationsChannelsAllowed;
    public final boolean notificationsPermissionAllowed;

    public PermissionsState(boolean micPermissionAllowed, boolean micMuted, boolean notificationsPermissionAllowed, boolean notificationsChannelsAllowed, boolean batteryOptimiserDisabled, boolean backgroundRestricted, boolean batteryChargerConnected) {
        this.micPermissionAllowed = micPermissionAllowed;
        this.micMuted = micMuted;
        this.notificationsPermissionAllowed = notificationsPermissionAllowed;
        this.notificationsChannelsAllowed = notificationsChannelsAllowed;
        this.batteryOptimiserDisabled = batteryOptimiserDisabled;
        this.backgroundRestricted = backgroundRestricted;
        this.batteryChargerConnected = batteryChargerConnected;
        // z starts true and only the loop below can clear it, so it ends true unless some listed
        // requirement is false.
        boolean z = true;
        this.micReady = notificationsPermissionAllowed && notificationsChannelsAllowed;
        // Muted and background-restricted enter negated so that true always means satisfied.
        // batteryChargerConnected is left out, so the charger state never changes allGranted.
        // Example: if everything is satisfied except that backgroundRestricted is true, the last
        // slot holds false and allGranted becomes false.
        List listOf = CollectionsKt.listOf(Boolean.valueOf(micPermissionAllowed), Boolean.valueOf(!micMuted), Boolean.valueOf(notificationsPermissionAllowed), Boolean.valueOf(notificationsChannelsAllowed), Boolean.valueOf(batteryOptimiserDisabled), Boolean.valueOf(!backgroundRestricted));
        // All granted only when every requirement in the list holds
        if (listOf == null || !listOf.isEmpty()) {
            // The list always holds six entries, so this branch always runs. The loop stops at the
            // first false entry.
            Iterator it = listOf.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!((Boolean) it.next()).booleanValue()) {
                        z = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.allGranted = z;
        this.notRestricted = !this.micPermissionAllowed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionsState)) {
            return false;
        }
        PermissionsState permissionsState = (PermissionsState) obj;
        if (this.micPermissionAllowed != permissionsState.micPermissionAllowed || this.micMuted != permissionsState.micMuted || this.notificationsPermissionAllowed != permissionsState.notificationsPermissionAllowed || this.notificationsChannelsAllowed != permissionsState.notificationsChannelsAllowed || this.batteryOptimiserDisabled != permissionsState.batteryOptimiserDisabled || this.backgroundRestricted != permissionsState.backgroundRestricted || this.batteryChargerConnected != permissionsState.batteryChargerConnected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.batteryChargerConnected) + kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(Boolean.hashCode(this.micPermissionAllowed) * 31, this.micMuted, 31), this.notificationsPermissionAllowed, 31), this.notificationsChannelsAllowed, 31), this.batteryOptimiserDisabled, 31), this.backgroundRestricted, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Permissions(micPermissionAllowed=");
        sb.append(this.micPermissionAllowed);
        sb.append(", micMuted=");
        sb.append(this.micMuted);
        sb.append(", notificationsPermissionAllowed=");
        sb.append(this.notificationsPermissionAllowed);
        sb.append(", notificationsChannelsAllowed=");
        sb.append(this.notificationsChannelsAllowed);
        sb.append(", batteryOptimiserDisabled=");
        sb.append(this.batteryOptimiserDisabled);
        sb.append(", backgroundRestricted=");
        sb.append(this.backgroundRestricted);
        sb.append(", batteryChargerConnected=");
        return com.google.protobuf.e1.p(sb, this.batteryChargerConnected, ")");
    }
}
