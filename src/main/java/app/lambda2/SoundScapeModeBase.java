package app.lambda2;

import app.events.RenleFenEvent;

/**
 * Adds nothing to RenleFenEvent; it is the common base of SoundScapeMode.
 */
public abstract class SoundScapeModeBase implements RenleFenEvent {}
