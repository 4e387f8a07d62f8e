package app.ui.dailywavescape;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of updateBelmeniaConfig. Resuming calls the static method again with the same
 * owner.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final BelmeniaViewModel owner;
    public Object result;
    public int label;

    public LoadContinuation(BelmeniaViewModel belmeniaViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belmeniaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BelmeniaViewModel.updateBelmeniaConfig(this.owner, this);
    }
}
