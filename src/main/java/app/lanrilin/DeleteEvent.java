/*
 * Event value carrying one PelleRex id; equality and hash depend on that id alone, so two deletes
 * of the same id are interchangeable.
 */
package app.lanrilin;

import app.util.HashUtils;

public final class DeleteEvent extends JournalEvent {
   public final long pelleRexId;

   public DeleteEvent(long pelleRexId) {
      this.pelleRexId = pelleRexId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteEvent)) {
         return false;
      } else {
         long otherId = ((DeleteEvent)other).pelleRexId;
         return this.pelleRexId == otherId;
      }
   }

   @Override
   public final int hashCode() {
      // Matches equals: equal ids give equal hashes, e.g. id 7 hashes to 7.
      return Long.hashCode(this.pelleRexId);
   }

   @Override
   public final String toString() {
      return HashUtils.concat("Delete(pelleRexId=", this.pelleRexId, ")");
   }
}
