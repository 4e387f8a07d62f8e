/*
 * Flow collector for AlarmSounds values; each emit casts the value and completes immediately with
 * Unit.
 */
package app.sleep3;

import app.alarm2.AlarmSounds;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventHandler implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        AlarmSounds alarmSounds = (AlarmSounds) value;
        return Unit.INSTANCE;
    }
}
