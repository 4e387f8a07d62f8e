/*
 * Abstract base for night-screen events, typed as RenleFenEvent, with no members.
 */
package app.ui.night;

import app.events.RenleFenEvent;

public abstract class NightEvent implements RenleFenEvent {
}
