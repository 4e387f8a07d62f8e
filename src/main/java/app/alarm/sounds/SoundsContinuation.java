/*
 * Holds the suspended state of SoundsGroupLoader.groupSounds and resumes that call when the
 * awaited result arrives.
 */
package app.alarm.sounds;

import app.completion.CompletionContinuation;


import java.util.List;

public final class SoundsContinuation extends lr.c_2 {
   public List items;
   public int label;
   public Object result;
   public final SoundsGroupLoader loader;

   public SoundsContinuation(SoundsGroupLoader loader, CompletionContinuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the next groupSounds call as a resumption; the list
      // argument is null on this path.
      this.label |= Integer.MIN_VALUE;
      return this.loader.groupSounds((List)null, this);
   }
}
