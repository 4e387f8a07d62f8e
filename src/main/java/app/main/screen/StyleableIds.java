/*
 * Fixed integer arrays kept in the order written, so code that reads an element by position
 * depends on that order. indicatorAttributes and spinnerAttributes end with the same value.
 */
package app.main.screen;

public abstract class StyleableIds {
   public static final int[] chipAttributes = new int[]{16843087};
   public static final int[] dialAttributes = new int[]{2130968829, 2130969454};
   public static final int[] indicatorAttributes = new int[]{16843161, 2130969554, 2130969670};
   public static final int[] rangeAttributes = new int[]{2130969537, 2130969538};
   public static final int[] sliderAttributes = new int[]{2130968787};
   public static final int[] spinnerAttributes = new int[]{2130968921, 2130969076, 2130969670};
   public static final int[] toggleAttributes = new int[]{2130969683, 2130969684};
}
