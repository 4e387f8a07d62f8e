package app.bedtime.reminder;

import app.events.RenleFenEvent;

/**
 * Member-less base that makes its subtypes count as RenleFenEvent.
 */
public abstract class ReminderEvent implements RenleFenEvent {
}
