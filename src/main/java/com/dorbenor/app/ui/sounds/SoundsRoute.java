/*
 * Abstract base for sounds routes, which makes each one a ScreenEvent.
 */
package com.dorbenor.app.ui.sounds;

import screen.ScreenEvent;

public abstract class SoundsRoute implements ScreenEvent {
}
