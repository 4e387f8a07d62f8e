package app.main.screen;

import com.dorbenor.app.R;

import java.util.List;

import navigation.CircleNavItem;
import navigation.NavItem;
import navigation.SpacerNavItem;

public final class MainNavigation {
   /**
    * The items of the main bottom bar (TabBar), in the order shown; the round button in the middle
    * opens the belmenia screen. The bar draws the tabs in its lower row and the round button in its
    * upper one, so the tabs are SpacerNavItems, which the upper row leaves empty.
    */
   public static final List<NavItem> items = List.of(
      new SpacerNavItem(R.id.navigation_sleep, R.string.tab_home, R.drawable.ic_tab_home),
      new SpacerNavItem(R.id.navigation_track, R.string.tab_track, R.drawable.ic_tab_track),
      new CircleNavItem(R.id.navigation_belmenia, R.string.tab_belmenia, R.drawable.ic_tab_belmenia),
      new SpacerNavItem(R.id.navigation_log, R.string.tab_trends, R.drawable.ic_tab_trends),
      new SpacerNavItem(R.id.navigation_me, R.string.tab_profile, R.drawable.ic_tab_profile));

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
