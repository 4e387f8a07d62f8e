/*
 * Common base for the volume warning events, typed as RenleFenEvent.
 */
package app.ui.dailywavescape;

import app.events.RenleFenEvent;

public abstract class VolumeWarning implements RenleFenEvent {
}
