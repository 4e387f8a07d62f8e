/*
 * Stores the resumed result and re-enters Dispatcher.process so a suspended process call can
 * continue.
 */
package app.alarm.sounds;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines.Dispatcher;

public final class SoundsSuspendContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final Dispatcher dispatcher;

   public SoundsSuspendContinuation(Dispatcher dispatcher, Continuation completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label tells process it is being resumed; its first argument is null on
      // this path.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.process(null, this);
   }
}
