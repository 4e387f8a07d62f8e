package app.onboarding;

import app.events.RenleFenEvent;

/**
 * Declares nothing itself and only marks subclasses as RenleFenEvent.
 */
public abstract class BaseViewModel implements RenleFenEvent {
}
