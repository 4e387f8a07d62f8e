package inference

/** A handle on a loaded model: [target] is what it wraps (another handle, or the interpreter). */
class ModelHandle(val target: Any?)
