/*
 * Defers one of two header calls on a SoundsComposables until it is invoked with a Composer. The
 * ScreenScaffoldScope and the id captured at construction are passed on unchanged. The flags get
 * bit 1 set and go through i1.b_2.D before the call.
 */
package com.dorbenor.app.ui.sounds;

import scaffold.ScreenScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundsActionComposable implements Function2 {
    public final int flags;
    public final int id;
    public final int kind;
    public final SoundsComposables owner;
    public final ScreenScaffoldScope sound;

    /**
     * kind selects the call: 0 gives PageHeaderImage and any other value gives PageTitle. Both
     * receive the same state, id and flags.
     */
    public SoundsActionComposable(SoundsComposables soundsSlot, ScreenScaffoldScope topBarState, int i, int i2, int i3) {
        this.kind = i3;
        this.owner = soundsSlot;
        this.sound = topBarState;
        // The first int becomes id, the second becomes flags and the third becomes kind, so the
        // field order does not follow the parameter order.
        this.id = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The caller's Integer is unboxed but affects neither which call runs nor its arguments.
        int intValue = ((Integer) obj2).intValue();
        int i = this.kind;
        SoundsComposables soundsSlot = this.owner;
        switch (i) {
            case 0:
                soundsSlot.PageHeaderImage(this.sound, this.id, composer, i1.b_2.D(this.flags | 1));
                return Unit.INSTANCE;
            default:
                int D = i1.b_2.D(this.flags | 1);
                ScreenScaffoldScope item = this.sound;
                soundsSlot.PageTitle(item, this.id, composer, D);
                return Unit.INSTANCE;
        }
    }
}
