/*
 * Screen subclass with a shared INSTANCE built with enabled false. equals accepts any LogScreen
 * and ignores enabled, and hashCode is fixed, so new LogScreen(true) equals INSTANCE.
 */
package app.screen3;

public final class LogScreen extends Screen {
    public static final LogScreen INSTANCE = new LogScreen(false);

    public LogScreen(boolean enabled) {
        super(enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 910087441;
    }

    @Override
    public String toString() {
        return "LogScreen";
    }
}
