package classifiermodel

/** A loaded sound model: its [model] handle and the [melBuffer] that feeds it. */
class ModelBundle(val model: Any?, val melBuffer: Any?)
