package app.paywall;

import vi.RenleFenEvent;

/**
 * Base for events sent from the paywall sheet.
 */
public abstract class SheetAction implements RenleFenEvent {
}
