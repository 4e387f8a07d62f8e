/*
 * An immutable value token with a single flag. Equality and hash depend only on that flag, so two
 * tokens with the same value are interchangeable, for example as map keys.
 */
package app.priralor;

import app.billing2.Token;

public final class PriraLorToken implements Token {
   public final boolean sleepPhasesEnabledBoolean;

   public PriraLorToken(boolean sleepPhasesEnabledBoolean) {
      this.sleepPhasesEnabledBoolean = sleepPhasesEnabledBoolean;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // A subclass or any other Token type is never equal, even if it carries the same flag.
      if (!(other instanceof PriraLorToken)) {
         return false;
      }
      PriraLorToken that = (PriraLorToken)other;
      return this.sleepPhasesEnabledBoolean == that.sleepPhasesEnabledBoolean;
   }

   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.sleepPhasesEnabledBoolean);
   }

   /**
    * Produces text such as "PriraLorToken(sleepPhasesEnabledBoolean=true)".
    */
   public final String toString() {
      boolean enabled = this.sleepPhasesEnabledBoolean;
      StringBuilder builder = new StringBuilder("PriraLorToken(sleepPhasesEnabledBoolean=");
      builder.append(enabled);
      builder.append(")");
      return builder.toString();
   }
}
