/*
 * Holds one constant size of 56, set once when the class loads.
 */
package app.lanrilin;

public abstract class Dimens {
   public static final float defaultSize;

   static {
      defaultSize = 56;
   }
}
