/*
 * Adds no members of its own to Dismissible; it only gives the callbacks a distinct type.
 */
package app.sleep.soundcheck;

import app.screens.Dismissible;

public interface ToneSettingsCallbacks extends Dismissible {
}
