package app.audio2;

import java.util.List;


public final class UpdateCoroutine extends lr.c_2 {
   public List players;
   public Object result;
   public int label;
   public long time;
   public final AudioPlayerPool owner;
   public float volume;
   public int index;
   public int count;
   public AudioPlayerPool pool;

   public UpdateCoroutine(AudioPlayerPool owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as resuming fadeOut. players, index and count keep the loop's
      // position across suspensions.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fadeOut(0L, this);
   }
}
