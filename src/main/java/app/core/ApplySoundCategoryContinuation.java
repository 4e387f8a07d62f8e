/*
 * Keeps resume state for CategoryApplier.applySoundCategory. invokeSuspend saves the resumed value
 * in result, sets the sign bit of label while keeping its low bits, and re-enters that method with
 * null and itself.
 */
package app.core;

import app.sound.CustomSoundscapeItem;
import lr.c_2;

public final class ApplySoundCategoryContinuation extends c_2 {
    public Object result;
    public int label;
    public CustomSoundscapeItem request;
    public final CategoryApplier owner;

    public ApplySoundCategoryContinuation(CategoryApplier applier, c_2 continuation) {
        super(continuation);
        this.owner = applier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applySoundCategory(null, this);
    }
}
