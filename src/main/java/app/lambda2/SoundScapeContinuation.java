/*
 * Continuation for the suspending SoundscapeMixerViewModel.loadSoundscapeState. On resume it
 * stores the result and calls that function again with itself, so execution continues from the
 * label saved here.
 */
package app.lambda2;

public final class SoundScapeContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final SoundscapeMixerViewModel viewModel;

    public SoundScapeContinuation(SoundscapeMixerViewModel soundscapeMixerViewModel, lr.c_2 continuation) {
        super(continuation);
        this.viewModel = soundscapeMixerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label = Integer.MIN_VALUE | this.label;
        return SoundscapeMixerViewModel.loadSoundscapeState(this.viewModel, this);
    }
}
