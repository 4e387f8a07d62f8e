package app.home;

import app.events.RenleFenEvent;

/**
 * Declares nothing beyond RenleFenEvent and only gives subclasses a common abstract base.
 */
public abstract class AbstractScreen implements RenleFenEvent {
}
