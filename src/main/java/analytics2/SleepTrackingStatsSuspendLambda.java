/*
 * Turns four observed values (battery level, charging, device volume and audio playing) into a
 * SleepTrackingStatsEntry stamped with the time since the logger's last sample. Each invoke copies
 * the values into a fresh lambda bound to the given continuation and runs its body at once. The
 * body never suspends and returns the entry directly, with the tone player volume worked out from
 * the device volume.
 */
package analytics2;

import android.os.SystemClock;

import app.audio.RecorderDefaults;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SleepTrackingStatsSuspendLambda extends lr.i_2 implements kotlin.jvm.functions.Function5 {
    public int batteryLevel;
    public boolean charging;
    public int deviceVolume;
    public boolean audioPlaying;
    public final SleepStatsLogger logger;
    /**
     * Acts only as an on/off switch: zero forces a tone player volume of 0, and any other value
     * leaves it to the preset curve.
     */
    public final int toneVolume;

    public SleepTrackingStatsSuspendLambda(SleepStatsLogger logger, int toneVolume, kotlin.coroutines.Continuation continuation) {
        super(5, continuation);
        this.logger = logger;
        this.toneVolume = toneVolume;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Argument order is battery level, charging, device volume, audio playing; swapping any of
        // them mislabels the fields in the entry.
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        int intValue2 = ((Number) obj3).intValue();
        boolean booleanValue2 = ((Boolean) obj4).booleanValue();
        SleepTrackingStatsSuspendLambda lambda = new SleepTrackingStatsSuspendLambda(this.logger, this.toneVolume, (kotlin.coroutines.Continuation) obj5);
        lambda.batteryLevel = intValue;
        lambda.charging = booleanValue;
        lambda.deviceVolume = intValue2;
        lambda.audioPlaying = booleanValue2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float floatValue;
        int batteryLevel = this.batteryLevel;
        boolean charging = this.charging;
        int deviceVolume = this.deviceVolume;
        boolean audioPlaying = this.audioPlaying;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body is entered with a failed result.
        ResultKt.throwOnFailure(obj);
        long timeOffset = SystemClock.elapsedRealtime() - this.logger.lastSampleTime;
        int tonePlayerVolume;
        if (this.toneVolume == 0) {
            tonePlayerVolume = 0;
        } else {
            // Tone player volume is derived from the device volume through the preset curve
            float f = ((float) deviceVolume) / 100.0f;
            floatValue = ((Number) RecorderDefaults.toneVolumeMapper.invoke(new Float(f))).floatValue();
            tonePlayerVolume = kotlin.math.MathKt.roundToInt(floatValue * 100.0f);
        }
        return new SleepTrackingStatsEntry(timeOffset, deviceVolume, tonePlayerVolume, charging, batteryLevel, audioPlaying);
    }
}
