package app.tortavio;

import app.events.RenleFenEvent;

/**
 * Common base for sleep aids navigation events, delivered as RenleFenEvent.
 */
public abstract class LorsaZoNavAction implements RenleFenEvent {
}
