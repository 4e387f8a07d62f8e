/*
 * A state is visible by default. NONE refers to the shared MailingDefaults instance.
 */
package app.mailing;

public interface MailingState {
    default boolean isVisible() {
        return true;
    }

    public MailingDefaults NONE = MailingDefaults.INSTANCE;
}
