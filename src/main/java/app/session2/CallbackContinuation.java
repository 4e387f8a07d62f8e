/*
 * A continuation bound to a CallbackOwner. It keeps a state integer and the latest result, and on
 * resume calls handle with null and itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final CallbackOwner owner;

   public CallbackContinuation(CallbackOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps the lower bits; for example, 3 becomes -2147483645.
      this.state |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
