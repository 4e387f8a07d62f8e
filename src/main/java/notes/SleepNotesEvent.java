package notes;

/**
 * The common type of the events that the app's screens hand on; it declares no members.
 */
public interface SleepNotesEvent {
}
