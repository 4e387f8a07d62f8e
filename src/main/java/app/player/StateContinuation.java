/*
 * Resume state for PlayerViewModel.stopAfterDelay. Each resumption stores the result, sets label's
 * top bit and calls stopAfterDelay(false, this) on the parent again.
 */
package app.player;

import lr.c_2;

public final class StateContinuation extends c_2 {
    // Holds the view model across suspension points.
    public PlayerViewModel savedViewModel;
    public final PlayerViewModel parent;
    public int label;
    public Object result;

    public StateContinuation(PlayerViewModel parent, c_2 completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return parent.stopAfterDelay(false, this);
    }
}
