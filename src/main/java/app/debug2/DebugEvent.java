/*
 * Abstract base for debug-screen events, typed as RenleFenEvent, with no members.
 */
package app.debug2;

import app.events.RenleFenEvent;

public abstract class DebugEvent implements RenleFenEvent {
}
