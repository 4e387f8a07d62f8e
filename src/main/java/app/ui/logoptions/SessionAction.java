/*
 * Empty abstract base for session-keyed events sent as RenleFenEvent.
 */
package app.ui.logoptions;

import app.events.RenleFenEvent;

public abstract class SessionAction implements RenleFenEvent {
}
