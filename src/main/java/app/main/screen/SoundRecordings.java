/*
 * Holds a single flag. Two instances are equal only when isEnabled matches, the hash is that
 * flag's Boolean hash, and the text reads like SoundRecordings(isEnabled=true).
 */
package app.main.screen;

public final class SoundRecordings {
   public final boolean isEnabled;

   public SoundRecordings(boolean isEnabled) {
      this.isEnabled = isEnabled;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SoundRecordings)) {
         return false;
      }
      SoundRecordings recordings = (SoundRecordings)other;
      return this.isEnabled == recordings.isEnabled;
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isEnabled);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("SoundRecordings(isEnabled=");
      builder.append(this.isEnabled).append(")");
      return builder.toString();
   }
}
