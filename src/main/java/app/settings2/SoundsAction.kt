package app.settings2

/**
 * The navigation events that the gentle awakening mixer posts to its screen.
 */
abstract class SoundsAction
