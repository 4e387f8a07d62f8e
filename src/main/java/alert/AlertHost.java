package alert;

import app.events.RenleFenEvent;

/**
 * Marker type: it declares nothing beyond what RenleFenEvent already provides.
 */
public interface AlertHost extends RenleFenEvent {
}
