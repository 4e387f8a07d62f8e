package app.audio2;

import java.util.List;


public final class SeekCoroutine extends lr.c_2 {
   public List players;
   public Object result;
   public int label;
   public long time;
   public final AudioPlayerPool owner;
   public float volume;
   public int index;
   public int count;
   public AudioPlayerPool pool;

   public SeekCoroutine(AudioPlayerPool owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as resuming fadeIn. players, index and count keep the loop's
      // position across suspensions.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fadeIn(0L, null, this);
   }
}
