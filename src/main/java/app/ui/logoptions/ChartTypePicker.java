/*
 * SessionAction carrying one sleep session id, with equality, hash and text derived only from that
 * id.
 */
package app.ui.logoptions;

import g8.HashUtils;

public final class ChartTypePicker extends SessionAction {
    public final long sleepSessionId;

    public ChartTypePicker(long j) {
        this.sleepSessionId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartTypePicker)) {
            return false;
        }
        ChartTypePicker chartTypePicker = (ChartTypePicker) obj;
        // Ids compare with !=, so 5 and 5 match and any other pair does not.
        if (this.sleepSessionId != chartTypePicker.sleepSessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so equal ids hash the same.
        return Long.hashCode(this.sleepSessionId);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("ChartTypePicker(sleepSessionId=", this.sleepSessionId, ")");
    }
}
