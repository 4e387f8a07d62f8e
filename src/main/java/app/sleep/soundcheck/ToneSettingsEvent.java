package app.sleep.soundcheck;

import app.events.RenleFenEvent;

/**
 * Common base for tone settings events, delivered as RenleFenEvent values.
 */
public abstract class ToneSettingsEvent implements RenleFenEvent {
}
