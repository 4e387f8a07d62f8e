package app.curves

// The curve that a fade's progress passes through on its way to the player's level
// (PlayerConstants.DEFAULT_CONFIG, the linear one).
typealias VolumeCurve = (Any?) -> Any?
