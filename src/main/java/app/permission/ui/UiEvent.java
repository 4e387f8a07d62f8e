package app.permission.ui;

import app.events.RenleFenEvent;

/**
 * Member-less base that makes its subtypes count as RenleFenEvent.
 */
public abstract class UiEvent implements RenleFenEvent {
}
