package app.onboarding;

import app.renlefen.RenleFenEvent;

/**
 * Declares nothing itself and only marks subclasses as RenleFenEvent.
 */
public abstract class BaseViewModel implements RenleFenEvent {
}
