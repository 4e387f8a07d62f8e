/*
 * Abstract subclass of InsightsState that adds no members of its own.
 */
package app.me;

public abstract class MailingListSideEffect extends InsightsState {
}
