package app.ui.onboarding;

import app.events.RenleFenEvent;

/**
 * Abstract with no members; subclasses share only the RenleFenEvent supertype.
 */
public abstract class ToneItem implements RenleFenEvent {
}
