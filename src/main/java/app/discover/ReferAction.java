package app.discover;

import app.events.RenleFenEvent;

/**
 * Declares no members beyond what RenleFenEvent requires.
 */
public abstract class ReferAction implements RenleFenEvent {
}
