package app.wave2

/**
 * The wave settings that VisualDefaults.DEFAULT_CONFIG holds; its default instance carries no values.
 */
class WaveConfig
