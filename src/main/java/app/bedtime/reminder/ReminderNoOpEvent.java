/*
 * Holds two distinct instances, start and end, made at class load. They compare by identity, so
 * start never equals end.
 */
package app.bedtime.reminder;

public final class ReminderNoOpEvent extends ReminderEvent {
    public static final ReminderNoOpEvent end;
    public static final ReminderNoOpEvent start;

    static {
        ReminderNoOpEvent reminderNoOpEvent = new ReminderNoOpEvent();
        start = reminderNoOpEvent;
        ReminderNoOpEvent reminderNoOpEvent2 = new ReminderNoOpEvent();
        end = reminderNoOpEvent2;
    }
}
