package app.belmenia

/** A one-off request from BelmeNiaViewModel to its screen (BelmeNia: show a style). */
sealed class BelmeNiaEvent
