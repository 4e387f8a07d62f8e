package app.configdata

/**
 * Stand-in for Firebase Remote Config's value (firebase-config is served by no registry here): the
 * text of a value and where it came from, 2 for the active config, 1 for the defaults, 0 for neither.
 */
class ConfigValue(val text: String, val source: Int)
