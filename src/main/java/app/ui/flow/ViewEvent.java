/*
 * Abstract SleepNotesEvent base type that declares no members of its own.
 */
package app.ui.flow;

import notes.SleepNotesEvent;

public abstract class ViewEvent implements SleepNotesEvent {
}
