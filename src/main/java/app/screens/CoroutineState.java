/*
 * Continuation object for ToneSettingsViewModel.selectTone. invokeSuspend stores the result and
 * sets the sign bit of label. It then calls selectTone again with null as the first argument and
 * this object as the continuation.
 */
package app.screens;


public final class CoroutineState extends lr.c_2 {
    public Screen option;
    public Object result;
    public int label;
    public final ToneSettingsViewModel viewModel;

    public CoroutineState(ToneSettingsViewModel toneSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = toneSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.selectTone(null, this);
    }
}
