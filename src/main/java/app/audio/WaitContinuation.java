/*
 * A continuation bound to an a5.t_2 owner. It keeps a state integer and the latest result, and on
 * resume re-enters the owner's d with itself.
 */
package app.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final a5.t_2 owner;

   public WaitContinuation(a5.t_2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the lower 31 bits as they were; for example, 2 becomes
      // -2147483646.
      this.state |= Integer.MIN_VALUE;
      return this.owner.d(null, this);
   }
}
