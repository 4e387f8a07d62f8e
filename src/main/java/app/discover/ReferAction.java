package app.discover;

import sleepevents.RenleFenEvent;

/**
 * Declares no members beyond what RenleFenEvent requires.
 */
public abstract class ReferAction implements RenleFenEvent {
}
