package app.alarm;

import viewevents.SleepNotesEvent;

/**
 * Common base that lets sleep dialog states and RenleFen travel as SleepNotesEvent.
 */
public abstract class SleepEvent implements SleepNotesEvent {
}
