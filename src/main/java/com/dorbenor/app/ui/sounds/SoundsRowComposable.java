/*
 * Holds the arguments for one TextActionRow call on a SoundsComposables and makes the call when
 * invoked with a Composer. Each captured value goes through in constructor order. The flags get
 * bit 1 set through i1.b_2.D, and extra is passed last, unchanged. The caller's Integer is unboxed
 * but not used.
 */
package com.dorbenor.app.ui.sounds;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SoundsRowComposable implements Function2 {
    public final boolean enabled;
    public final int extra;
    public final int flags;
    public final int id;
    public final Function0 onClick;
    public final RowScope state;
    public final SoundsComposables soundscape;
    public final String title;

    /**
     * The last two ints are flags and then extra. Swapping them at a call site would change what
     * TextActionRow receives in both positions.
     */
    public SoundsRowComposable(SoundsComposables soundsSlot, RowScope state, Function0 function0, int i, String str, boolean z, int i2, int i3) {
        this.soundscape = soundsSlot;
        this.state = state;
        this.onClick = function0;
        this.id = i;
        this.title = str;
        this.enabled = z;
        this.flags = i2;
        this.extra = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        SoundsComposables soundsSlot = this.soundscape;
        RowScope state = this.state;
        Function0 onClick = this.onClick;
        int id = this.id;
        String str = this.title;
        soundsSlot.TextActionRow(state, onClick, id, str, this.enabled, composer, i1.b_2.D(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
