/*
 * One shared MicStatus subclass instance with no state of its own.
 */
package app.logview;

public final class MatchAll extends MicStatus {

    public static final MatchAll INSTANCE = new MatchAll();
}
