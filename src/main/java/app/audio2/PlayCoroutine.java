package app.audio2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class PlayCoroutine extends lr.c_2 {
   public Object result;
   public int label;
   public MediaPlayerItem item;
   public float volume;
   public int step;
   public int count;
   public final MediaPlayerItem owner;
   public Function2 block;
   public long time;
   public Function1 callback;

   public PlayCoroutine(MediaPlayerItem owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as resuming a suspended fadeVolumeOverTime. Its progress is kept in this
      // object's fields rather than in the arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fadeVolumeOverTime(0L, 0, null, null, this);
   }
}
