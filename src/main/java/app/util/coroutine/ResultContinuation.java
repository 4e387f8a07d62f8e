/*
 * Resumes BedtimeRepository.load after a suspension and stores the delivered result in its own
 * fields.
 */
package app.util.coroutine;

import model.CapturedValue;

public final class ResultContinuation extends lr.c_2 {
   public int label;
   public Object result;
   public CapturedValue source;
   public final BedtimeRepository owner;

   public ResultContinuation(BedtimeRepository owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label, then calls load again with this object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(0L, null, this);
   }
}
