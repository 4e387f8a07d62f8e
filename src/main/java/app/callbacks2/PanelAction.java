package app.callbacks2;

import vi.RenleFenEvent;

/**
 * Base for events sent from the panel screen.
 */
public abstract class PanelAction implements RenleFenEvent {
}
