/*
 * Zero-argument function whose result depends on kind. Kind 0 builds a SoundRecordings value and
 * passes it, together with AppScope.scope, to AppContainer.provide. Any other kind wraps the
 * service in a new c4.c0_2.
 */
package app.sleep3;

import com.dorbenor.app.sleeptracking.NightTimeService;

import app.container.AppContainer;

import app.core.PremiumEligibility;

import app.main.screen.SoundRecordings;

import app.scheduling.IoDispatcher;

import app.scope.AppScope;

import app.settings.SettingsStore;

import kotlin.jvm.functions.Function0;

public final class NightTimeLambda implements Function0 {
    public final int kind;
    public final NightTimeService service;

    public NightTimeLambda(NightTimeService nightTimeService, int i) {
        this.kind = i;
        this.service = nightTimeService;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NightTimeService nightTimeService = this.service;
        switch (i) {
            case 0:
                int i2 = NightTimeService.DEFAULT_FLAG;
                IoDispatcher ioDispatcher = AppScope.scope;
                // settingsHolder is read as a kotlin.Lazy, so the first call may create the
                // PremiumEligibility instance.
                PremiumEligibility premiumEligibility = (PremiumEligibility) ((kotlin.Lazy) nightTimeService.settingsHolder).getValue();
                // Recordings are enabled only when the stored setting is on and the user is
                // eligible for the promo. Because the setting is checked first, eligibility is
                // never queried while the setting is off.
                boolean z = ((SettingsStore) premiumEligibility.settings).getSoundRecordingsEnabled2() && premiumEligibility.isEligibleForPromo();
                SoundRecordings soundRecordings = new SoundRecordings(z);
                return AppContainer.provide(ioDispatcher, soundRecordings);
            default:
                int i3 = NightTimeService.DEFAULT_FLAG;
                return new c4.c0_2(nightTimeService);
        }
    }
}
