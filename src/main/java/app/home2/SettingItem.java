/*
 * Common base for setting items, each of which is also a RenleFenEvent.
 */
package app.home2;

import app.events.RenleFenEvent;

public abstract class SettingItem implements RenleFenEvent {}
