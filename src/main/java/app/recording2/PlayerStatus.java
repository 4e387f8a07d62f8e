/*
 * Immutable snapshot of a player's playing flag, position and duration. Equality compares all
 * three fields.
 */
package app.recording2;

public final class PlayerStatus {
    public final boolean isPlaying;
    public final long currentPosition;
    public final long duration;

    /**
     * The parameters come in the order position, duration, then isPlaying, which differs from the
     * order of the fields and of toString.
     */
    public PlayerStatus(long currentPosition, long duration, boolean isPlaying) {
        this.isPlaying = isPlaying;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PlayerStatus)) {
            return false;
        }

        PlayerStatus status = (PlayerStatus) other;

        if (isPlaying != status.isPlaying) {
            return false;
        }

        if (currentPosition != status.currentPosition) {
            return false;
        }

        return duration == status.duration;
    }

    @Override
    public final int hashCode() {
        // Combines isPlaying and currentPosition through kotlin.collections.unsigned.a_2.c, then
        // adds Long.hashCode(duration). Only the three fields feed in, so equal statuses give
        // equal hashes.
        int combined = kotlin.collections.unsigned.a_2.c(Boolean.hashCode(isPlaying) * 31, 31, currentPosition);
        return Long.hashCode(duration) + combined;
    }

    @Override
    public final String toString() {
        return "PlayerStatus(isPlaying=" + isPlaying + ", currentPosition=" + currentPosition + ", duration=" + duration + ")";
    }
}
