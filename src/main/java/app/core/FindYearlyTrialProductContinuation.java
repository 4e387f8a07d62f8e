/*
 * Resume state for YearlyTrialProductLookup.findYearlyTrialProduct, which takes only this object.
 * invokeSuspend saves the resumed value and sets label's sign bit, keeping its low bits, before
 * re-entering.
 */
package app.core;

import lr.c_2;

public final class FindYearlyTrialProductContinuation extends c_2 {
    public Object result;
    public int label;
    public final YearlyTrialProductLookup owner;

    public FindYearlyTrialProductContinuation(YearlyTrialProductLookup lookup, c_2 continuation) {
        super(continuation);
        this.owner = lookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findYearlyTrialProduct(this);
    }
}
