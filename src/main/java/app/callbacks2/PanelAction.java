/*
 * Empty abstract root for event types sent as RenleFenEvent values.
 */
package app.callbacks2;

import app.events.RenleFenEvent;

public abstract class PanelAction implements RenleFenEvent {
}
