package app.sleep3;

import app.alarm2.AlarmSounds;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import ls.k;

import zr.u_2;

public final class EventHandler implements k {
    @Override
    public final Object d(Object value, Continuation continuation) {
        AlarmSounds alarmSounds = (AlarmSounds) value;
        u_2[] properties = NightTimeServiceUseCase.properties;
        return Unit.INSTANCE;
    }
}
