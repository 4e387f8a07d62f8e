/*
 * Singleton progress marker built on PhaseResult with the fixed values 0, 0, 1 and 0.
 */
package app.track;

import app.phase.PhaseResult;

public final class ProgressState extends PhaseResult {

    public static final ProgressState INSTANCE = new ProgressState(0, 0, 1, (byte) 0);

    public ProgressState(int first, int second, int third, byte flag) {
        super(first, second, third, flag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality ignores the values held by PhaseResult, so every ProgressState equals every
        // other; the constant hash keeps hashCode consistent with that.
        if (!(obj instanceof ProgressState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1667207011;
    }

    @Override
    public final String toString() {
        return "Progress";
    }
}
