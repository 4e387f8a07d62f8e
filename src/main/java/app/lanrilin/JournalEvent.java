/*
 * Empty base shared by AddEvent, EditEvent and DeleteEvent, typed as a RenleFenEvent.
 */
package app.lanrilin;

import app.events.RenleFenEvent;

public abstract class JournalEvent implements RenleFenEvent {
}
