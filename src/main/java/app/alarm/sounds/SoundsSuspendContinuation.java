package app.alarm.sounds;

import app.completion.CompletionContinuation;

import app.continuation.Continuation2;

import app.coroutines.Dispatcher;

public final class SoundsSuspendContinuation extends Continuation2 {
   public int label;
   public Object result;
   public final Dispatcher dispatcher;

   public SoundsSuspendContinuation(Dispatcher dispatcher, CompletionContinuation completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the label's sign bit without touching its lower bits, then re-enters process with
      // this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.process(null, this);
   }
}
