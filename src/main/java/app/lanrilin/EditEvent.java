/*
 * Event value pairing a PelleRex id with a sleep session id; equals and hashCode both use the two
 * ids, so events match only when both ids do.
 */
package app.lanrilin;

import app.util.HashUtils;

public final class EditEvent extends JournalEvent {
   public final long pelleRexId;
   public final long sleepSessionId;

   public EditEvent(long pelleRexId, long sleepSessionId) {
      this.pelleRexId = pelleRexId;
      this.sleepSessionId = sleepSessionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditEvent)) {
         return false;
      } else {
         EditEvent otherEvent = (EditEvent)other;
         long ownValue = this.pelleRexId;
         long otherValue = otherEvent.pelleRexId;
         // Compares the PelleRex id first and returns false at once on a mismatch.
         if (ownValue != otherValue) {
            return false;
         } else {
            ownValue = this.sleepSessionId;
            otherValue = otherEvent.sleepSessionId;
            return ownValue == otherValue;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines both ids as 31 times the PelleRex hash plus the session hash, e.g. ids 1 and 2
      // give 31 + 2 = 33, while swapped ids 2 and 1 give 63.
      return Long.hashCode(this.sleepSessionId) + Long.hashCode(this.pelleRexId) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = kotlin.collections.unsigned.a_2.p("Edit(pelleRexEdit=", this.pelleRexId, ", sleepSessionId=");
      return HashUtils.appendAndBuild(this.sleepSessionId, ")", builder);
   }
}
