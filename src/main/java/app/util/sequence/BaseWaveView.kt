package app.util.sequence

/** The base of DefaultStreamAdapter, built with the int that its subclasses hand up (always 0). */
open class BaseWaveView(val kind: Int)
