package app.sleep.soundcheck;

import events.RenleFenEvent;

/**
 * Common base for tone settings events, delivered as RenleFenEvent values.
 */
public abstract class ToneSettingsEvent implements RenleFenEvent {
}
