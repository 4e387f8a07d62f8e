package app.callbacks2

/** Sent once the chosen chart type is saved. */
object ChartTypeSavedEvent
