/*
 * A continuation owned by a BaseWaveView. It keeps state, result and a step slot this class never
 * writes, and on resume calls the owner's handle with itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public int state;
   public BaseWaveView step;
   public Object result;
   public final BaseWaveView owner;

   public StepContinuation(BaseWaveView owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps the lower bits; for example, 1 becomes -2147483647.
      this.state |= Integer.MIN_VALUE;
      return this.owner.handle(this);
   }
}
