/*
 * A continuation tied to a z3_2 owner. On resume it stores the incoming result, marks state and
 * calls the owner's d with null and itself.
 */
package app.audio;

import androidx.compose.material3.z3_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColorContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final z3_2 owner;

   public ColorContinuation(z3_2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes -2147483647
      // and the low bits are kept.
      this.state |= Integer.MIN_VALUE;
      return this.owner.d(null, this);
   }
}
