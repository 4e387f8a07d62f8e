package micpermission;

import app.events.RenleFenEvent;

/**
 * Common base for mic permission events, delivered as RenleFenEvent values.
 */
public abstract class MicPermissionEvent implements RenleFenEvent {
}
