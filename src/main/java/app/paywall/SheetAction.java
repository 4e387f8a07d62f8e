/*
 * Empty abstract base for event types delivered as RenleFenEvent.
 */
package app.paywall;

import app.events.RenleFenEvent;

public abstract class SheetAction implements RenleFenEvent {
}
