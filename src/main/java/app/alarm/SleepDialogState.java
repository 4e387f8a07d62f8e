/*
 * Six fixed dialog states, each a single shared instance of a class that does not override equals,
 * so they are told apart by identity.
 */
package app.alarm;

public final class SleepDialogState extends SleepEvent {
    public static final SleepDialogState IDLE = new SleepDialogState();
    public static final SleepDialogState NO_ALARM = new SleepDialogState();
    public static final SleepDialogState ALARM_SET = new SleepDialogState();
    public static final SleepDialogState ALARM_SOUND = new SleepDialogState();
    public static final SleepDialogState ALARM_TYPE = new SleepDialogState();
    public static final SleepDialogState CLOSED = new SleepDialogState();
}
