package app.sleep3;

import app.alarm2.AlarmSounds;

import jr.c_2;

import kotlin.Unit;

import ls.k;

import zr.u_2;

public final class EventHandler implements k {
    @Override
    public final Object d(Object value, c_2 continuation) {
        AlarmSounds alarmSounds = (AlarmSounds) value;
        u_2[] properties = NightTimeServiceUseCase.properties;
        return Unit.INSTANCE;
    }
}
