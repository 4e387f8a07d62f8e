/*
 * Empty abstract base that only marks subclasses as RenleFenEvent values.
 */
package app.profile.preferences;

import app.events.RenleFenEvent;

public abstract class PreferencesBase implements RenleFenEvent {
}
