package app.audio;

/**
 * Plain mutable holder; fields start at the Java defaults of null, false and zero.
 */
public final class PlaybackState {
   public Object source;
   public boolean enabled;
   public int count;
   public Object target;
   public long position;
}
