package app.main.screen;

public final class MainNavigation {
   public final int id;
   public final boolean viaDeeplink;

   public MainNavigation(int id, boolean viaDeeplink) {
      this.id = id;
      this.viaDeeplink = viaDeeplink;
   }

   /**
    * Equality needs both id and viaDeeplink to match, so the same id reached another way is not
    * equal.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MainNavigation)) {
         return false;
      }
      MainNavigation navigation = (MainNavigation)other;
      if (this.id != navigation.id) {
         return false;
      }
      return this.viaDeeplink == navigation.viaDeeplink;
   }

   public final int hashCode() {
      // Uses the same two fields as equals, with id multiplied by 31.
      return Boolean.hashCode(this.viaDeeplink) + Integer.hashCode(this.id) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("MainNavigation(id=");
      builder.append(this.id).append(", viaDeeplink=").append(this.viaDeeplink).append(")");
      return builder.toString();
   }
}
