/*
 * Screen subclass with a shared INSTANCE built with enabled false. equals accepts any HomeScreen
 * and ignores enabled, and hashCode is fixed, so new HomeScreen(true) equals INSTANCE.
 */
package app.screen3;

public final class HomeScreen extends Screen {
    public static final HomeScreen INSTANCE = new HomeScreen(false);

    public HomeScreen(boolean enabled) {
        super(enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -875414006;
    }

    @Override
    public String toString() {
        return "HomeScreen";
    }
}
