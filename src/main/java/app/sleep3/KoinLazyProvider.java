/*
 * Zero-argument function that looks up one dependency by Kotlin class, chosen by the kind index
 * fixed at construction. Each call obtains the lookup source from the service through a.a_2.u,
 * then calls get with the class and two null arguments. Kinds 0 to 7 map in order to
 * PremiumEligibility, AlarmHandler, NightTimeServiceLauncher, LevelMeter, ClockSource,
 * NotificationBuilder, NightViewModel and AnalyticsTracker.
 */
package app.sleep3;

import com.dorbenor.app.sleeptracking.NightTimeService;

import app.alarm2.AlarmHandler;

import app.alarm4.NightViewModel;

import app.audio.LevelMeter;

import time.ClockSource;
import app.core.NotificationBuilder;
import app.core.PremiumEligibility;

import app.settings.SleepSoundSource;

import analytics2.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class KoinLazyProvider implements Function0 {
    public final int kind;
    public final NightTimeService service;

    public KoinLazyProvider(NightTimeService nightTimeService, int i) {
        this.kind = i;
        this.service = nightTimeService;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached in this class, so every invoke performs a new lookup.
        switch (this.kind) {
            case 0:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(PremiumEligibility.class), null, null);
            case 1:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(AlarmHandler.class), null, null);
            case 2:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(NightTimeServiceLauncher.class), null, null);
            case 3:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(LevelMeter.class), null, null);
            case 4:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null);
            case 5:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(NotificationBuilder.class), null, null);
            case 6:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(NightViewModel.class), null, null);
            case 7:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            // Any kind outside 0 to 7 falls through to SleepSoundSource; kind 8 and kind -1 both
            // take this branch.
            default:
                return a.a_2.u(this.service).get(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null);
        }
    }
}
