/*
 * Same shape as ReminderNoOpEvent but under ReminderEventBase: two instances, start and end, are
 * created once at class load and compare by identity, so == tells them apart.
 */
package app.bedtime.reminder;

public final class ReminderSingletonEvent extends ReminderEventBase {
    public static final ReminderSingletonEvent end;
    public static final ReminderSingletonEvent start;

    static {
        ReminderSingletonEvent reminderSingletonEvent = new ReminderSingletonEvent();
        start = reminderSingletonEvent;
        ReminderSingletonEvent reminderSingletonEvent2 = new ReminderSingletonEvent();
        end = reminderSingletonEvent2;
    }
}
