/*
 * Screen subclass with a shared INSTANCE built with enabled false. equals accepts any NightScreen
 * and ignores enabled, and hashCode is fixed, so new NightScreen(true) equals INSTANCE.
 */
package app.screen3;

public final class NightScreen extends Screen {
    public static final NightScreen INSTANCE = new NightScreen(false);

    public NightScreen(boolean enabled) {
        super(enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NightScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -441148763;
    }

    @Override
    public String toString() {
        return "NightScreen";
    }
}
