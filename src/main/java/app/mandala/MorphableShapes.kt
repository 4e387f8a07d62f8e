package app.mandala

/**
 * A view whose layers morph from one shape of [shapes] to another: StringResources.layout builds
 * each layer's path from these values.
 */
interface MorphableShapes {
    var lineWidth: Float
    /** How far the morph has gone from [fromShapeIndex] to [toShapeIndex]: its fraction counts. */
    var transformProgress: AnimatedValue
    var rotationProgress: AnimatedValue
    var shapeLayers: MutableList<PathPaintHolder>
    var shapes: List<Shape>
    var fromShapeIndex: Int
    var toShapeIndex: Int
}
