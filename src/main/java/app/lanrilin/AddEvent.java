/*
 * Event value carrying a sleep session id; two instances are equal exactly when the ids match, and
 * the hash agrees with that.
 */
package app.lanrilin;

import app.util.HashUtils;

public final class AddEvent extends JournalEvent {
   public final long sleepSessionId;

   public AddEvent(long sleepSessionId) {
      this.sleepSessionId = sleepSessionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddEvent)) {
         return false;
      } else {
         long otherId = ((AddEvent)other).sleepSessionId;
         return this.sleepSessionId == otherId;
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the high and low 32 bits together by XOR, so id 5 hashes to 5.
      return Long.hashCode(this.sleepSessionId);
   }

   @Override
   public final String toString() {
      return HashUtils.concat("Add(sleepSessionId=", this.sleepSessionId, ")");
   }
}
