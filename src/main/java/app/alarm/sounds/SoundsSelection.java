/*
 * Three stateless singleton instances; neither this class nor its base overrides equals, so they
 * compare by identity.
 */
package app.alarm.sounds;

public final class SoundsSelection extends SoundsSelectionBase {
   public static final SoundsSelection first = new SoundsSelection();
   public static final SoundsSelection second = new SoundsSelection();
   public static final SoundsSelection third = new SoundsSelection();
}
