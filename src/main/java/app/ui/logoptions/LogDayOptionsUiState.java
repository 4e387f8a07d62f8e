/*
 * Immutable value holding two booleans, excludeFromStats and debugOptionsVisible; equality, hash
 * and text cover both.
 */
package app.ui.logoptions;

public final class LogDayOptionsUiState {
    public final boolean debugOptionsVisible;
    public final boolean excludeFromStats;

    /**
     * The constructor takes excludeFromStats first and debugOptionsVisible second, the reverse of
     * the field declarations.
     */
    public LogDayOptionsUiState(boolean excludeFromStats, boolean debugOptionsVisible) {
        this.excludeFromStats = excludeFromStats;
        this.debugOptionsVisible = debugOptionsVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogDayOptionsUiState)) {
            return false;
        }
        LogDayOptionsUiState logDayOptionsUiState = (LogDayOptionsUiState) obj;
        if (this.excludeFromStats != logDayOptionsUiState.excludeFromStats) {
            return false;
        }
        if (this.debugOptionsVisible != logDayOptionsUiState.debugOptionsVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes hash(excludeFromStats) * 31 + hash(debugOptionsVisible); Boolean.hashCode gives
        // 1231 for true and 1237 for false, so (true, false) gives 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.debugOptionsVisible) + (Boolean.hashCode(this.excludeFromStats) * 31);
    }

    @Override
    public final String toString() {
        // Prints, for example, LogDayOptionsUiState(excludeFromStats=true,
        // debugOptionsVisible=false).
        return "LogDayOptionsUiState(excludeFromStats=" + this.excludeFromStats + ", debugOptionsVisible=" + this.debugOptionsVisible + ")";
    }
}
