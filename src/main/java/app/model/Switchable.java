package app.model;

public interface Switchable {
    boolean isChecked();

    default boolean isActive() {
        return isChecked();
    }

    /**
     * Always the negation of isChecked, and never depends on isActive.
     */
    default boolean isInactive() {
        if (!isChecked()) {
            return true;
        }
        return false;
    }
}
