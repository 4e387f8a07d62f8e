/*
 * Adds no members of its own; any implementer is simply a ModelCallback.
 */
package app.alarm.sounds;

import app.player.ModelCallback;

public interface SoundsContract extends ModelCallback {
}
