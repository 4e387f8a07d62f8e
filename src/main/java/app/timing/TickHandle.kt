package app.timing

/** A handle on the night screen's clock ticks; [intervalSeconds] between ticks. */
class TickHandle(val intervalSeconds: Int)
