/*
 * Turns a click into one navigation or option event on the owner's SingleLiveEvent stream. Both
 * the event family and the specific event are fixed when the handler is built. The handler always
 * returns Unit, and an index outside the handled values emits nothing.
 */
package com.dorbenor.app.ui.sounds;

import com.dorbenor.app.ui.profile.options.OptionType;

import events.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * owner must be a SoundsViewModel. Kind 0 emits a session event chosen by index; any other kind
 * emits a ChangeDuration.
 */
public final class SoundsClickHandler2 implements Function0 {
    public final int index;
    public final int kind;
    public final SoundsDestination owner;

    public SoundsClickHandler2(SoundsDestination soundsDestination, int i, int i2) {
        // The parameters and fields are in different orders: the first int becomes index and the
        // second becomes kind.
        this.kind = i2;
        this.owner = soundsDestination;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when owner is any other SoundsDestination.
                SingleLiveEvent events = ((SoundsViewModel) this.owner).events;
                int i = this.index;
                // Index 0 emits ToCreateSoundscapes, 1 emits ToGentleAwakening
                // and 2 emits ToAlarms. Other indexes emit nothing.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            events.emit(ToAlarms.INSTANCE);
                        }
                    } else {
                        events.emit(ToGentleAwakening.INSTANCE);
                    }
                } else {
                    events.emit(ToCreateSoundscapes.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                SingleLiveEvent events2 = ((SoundsViewModel) this.owner).events;
                int i2 = this.index;
                // Index 0 requests a ChangeDuration for SLEEP_AIDS and index 1 requests one for
                // SOFT_AWAKENING_DURATION. For example, index 2 with kind 1 emits nothing.
                if (i2 != 0) {
                    if (i2 == 1) {
                        events2.emit(new ChangeDuration(OptionType.SOFT_AWAKENING_DURATION));
                    }
                } else {
                    events2.emit(new ChangeDuration(OptionType.SLEEP_AIDS));
                }
                return Unit.INSTANCE;
        }
    }
}
