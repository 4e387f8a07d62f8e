/*
 * Holds one flag, confirmation, as a setting item. Two instances are equal exactly when their
 * flags match, and the hash comes from that flag alone, so equal items hash alike.
 */
package app.home2;

public final class Referrals extends SettingItem {
    public final boolean confirmation;

    @Override
    public final String toString() {
        return "Referrals(confirmation=" + this.confirmation + ')';
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.confirmation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Referrals) && this.confirmation == ((Referrals) other).confirmation;
    }

    public Referrals(boolean confirmation) {
        this.confirmation = confirmation;
    }
}
