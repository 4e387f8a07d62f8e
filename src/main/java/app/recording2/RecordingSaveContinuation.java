/*
 * Continuation for PlayerController.updateTrimRange. Each resume stores the result, sets the top
 * bit of label, and calls updateTrimRange again with a null first argument and this object.
 */
package app.recording2;


public final class RecordingSaveContinuation extends lr.c_2 {
    public Object result;
    public final PlayerController controller;
    public int label;

    public RecordingSaveContinuation(PlayerController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.updateTrimRange(null, this);
    }
}
