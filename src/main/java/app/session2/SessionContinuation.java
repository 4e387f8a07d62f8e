/*
 * A continuation for DataManagementEventHandler. Besides state and result it has value and
 * resource slots, which this class never writes. On resume it calls handle with itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
   public Object value;
   public rs.a_2 resource;
   public int state;
   public Object result;
   public final DataManagementEventHandler owner;

   public SessionContinuation(DataManagementEventHandler owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps the lower bits, and only result and state change here.
      this.state |= Integer.MIN_VALUE;
      return this.owner.handle(this);
   }
}
