/*
 * Empty base that types the sounds selection values as RenleFenEvent.
 */
package app.alarm.sounds;

import app.events.RenleFenEvent;

public abstract class SoundsSelectionBase implements RenleFenEvent {
}
