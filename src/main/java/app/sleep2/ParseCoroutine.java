/*
 * Holds the state of a suspended SleepCsvExporter.exportCsv call. session and label survive each
 * suspension, and invokeSuspend goes back into exportCsv with this object.
 */
package app.sleep2;

import app.database.SleepSession;


public final class ParseCoroutine extends lr.c_2 {
   public SleepSession session;
   public Object result;
   public int label;
   public final SleepCsvExporter owner;

   public ParseCoroutine(SleepCsvExporter owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.exportCsv(null, this);
   }
}
