/*
 * Continuation for BranchingCollector.emit: invokeSuspend stores the resumed result, sets the top
 * bit of label, and calls owner.emit again with a null value and this continuation.
 */
package app.chartui;

import app.flow2.BranchingCollector;

public final class HolderContinuation extends lr.c_2 {
  public Object result;
  public int label;
  public final BranchingCollector owner;

  public HolderContinuation(BranchingCollector owner, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
