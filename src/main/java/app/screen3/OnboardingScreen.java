/*
 * Screen subclass with a shared INSTANCE built with enabled false. equals accepts any
 * OnboardingScreen and ignores enabled, and hashCode is fixed. toString returns "Onboarding", not
 * the class name.
 */
package app.screen3;

public final class OnboardingScreen extends Screen {
    public static final OnboardingScreen INSTANCE = new OnboardingScreen(false);

    public OnboardingScreen(boolean enabled) {
        super(enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1735248390;
    }

    @Override
    public String toString() {
        return "Onboarding";
    }
}
