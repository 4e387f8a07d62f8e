/*
 * StatsItem value with one boolean. Equality and hash depend only on that flag, so two instances
 * with the same confirmation are equal. MailingListActions sets the flag from whether currentState
 * is non-null.
 */
package app.me;

public final class Referrals implements StatsItem {
    public final boolean confirmation;

    public Referrals(boolean confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Referrals)) {
            return false;
        }
        return this.confirmation == ((Referrals) other).confirmation;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.confirmation);
    }

    @Override
    public String toString() {
        return "Referrals(confirmation=" + this.confirmation + ")";
    }
}
