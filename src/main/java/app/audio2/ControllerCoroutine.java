/*
 * Holds the state of a suspended emit call on j1_2. The result, label and collector survive each
 * suspension, and invokeSuspend goes back into emit with this object.
 */
package app.audio2;

import androidx.compose.foundation.text.selection.j1_2;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ControllerCoroutine extends lr.c_2 {
   public Object result;
   public int label;
   public FlowCollector collector;
   public final j1_2 owner;

   public ControllerCoroutine(j1_2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call to emit as a resumption rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
