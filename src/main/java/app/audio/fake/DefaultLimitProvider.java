/*
 * A LevelMeter pinned at 100: each getFlow call builds a new MutableStateFlow holding 100,
 * setLevel ignores its argument, and quantize returns 100 for any input. A value written into one
 * returned flow is never seen by a later caller.
 */
package app.audio.fake;

import app.audio.LevelMeter;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DefaultLimitProvider implements LevelMeter {
    public static final DefaultLimitProvider instance = new DefaultLimitProvider();

    @Override // app.audio.LevelMeter
    public final MutableStateFlow<Integer> getFlow() {
        Integer integer = 100;
        return StateFlowKt.MutableStateFlow(integer);
    }

    @Override // app.audio.LevelMeter
    public final void setLevel(int i) {
    }

    @Override // app.audio.LevelMeter
    public final int quantize(int i) {
        return 100;
    }
}
