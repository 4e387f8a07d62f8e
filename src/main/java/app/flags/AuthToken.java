/*
 * Holds a mutable token string, and its equality, hash and string form all come from that one
 * field. Two null tokens compare equal, and a null token hashes the same way each time.
 */
package app.flags;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {
    public String token;

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        return Objects.equal(this.token, ((AuthToken) obj).token);
    }

    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    public final String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("token", this.token);
        return toStringHelper.toString();
    }
}
