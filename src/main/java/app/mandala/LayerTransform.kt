package app.mandala

/**
 * Where one mandala layer is turned: by [angle] radians about ([centerX], [centerY]).
 */
data class LayerTransform(val angle: Float, val centerX: Float, val centerY: Float)
