/*
 * Resume state for SoundsUiState.playPreview: each resume keeps the result, sets the sign bit of
 * label and calls playPreview again with this object.
 */
package app.ui.dailywavescape;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.alarm.sounds.SoundsUiState;

public final class ResultContinuation extends ContinuationImpl {
    public final SoundsUiState owner;
    public Object result;
    public int label;

    public ResultContinuation(SoundsUiState soundsUiState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = soundsUiState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.playPreview(this);
    }
}
