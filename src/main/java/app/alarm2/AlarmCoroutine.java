package app.alarm2;

import app.sound.AbstractSoundscape;


public final class AlarmCoroutine extends lr.c_2 {
   public AbstractSoundscape soundscape;
   public Object result;
   public int label;
   public final AlarmHandler owner;

   public AlarmCoroutine(AlarmHandler owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as resuming handleAlarmBroadcast. soundscape keeps its value across the
      // suspension.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleAlarmBroadcast(false, this);
   }
}
