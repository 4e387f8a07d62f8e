package app.chartui;

import androidx.compose.foundation.text.selection.j1_2;

/**
 * Carries collector, item and index alongside the result. invokeSuspend re-enters owner.emit with a
 * null value and this continuation.
 */
public final class ItemContinuation extends lr.c_2 {
  public Object result;
  public int label;
  public final j1_2 owner;
  public kotlinx.coroutines.flow.FlowCollector collector;
  public SelectedMorningDetails item;
  public int index;

  public ItemContinuation(j1_2 owner, kotlin.coroutines.Continuation completion) {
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
