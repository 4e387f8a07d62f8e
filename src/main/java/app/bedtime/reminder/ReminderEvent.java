package app.bedtime.reminder;

import app.notes.RenleFenEvent;

/**
 * Member-less base that makes its subtypes count as RenleFenEvent.
 */
public abstract class ReminderEvent implements RenleFenEvent {
}
