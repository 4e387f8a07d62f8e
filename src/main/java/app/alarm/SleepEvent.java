package app.alarm;

import notes.SleepNotesEvent;

/**
 * Common base that lets sleep dialog states and RenleFen travel as SleepNotesEvent.
 */
public abstract class SleepEvent implements SleepNotesEvent {
}
