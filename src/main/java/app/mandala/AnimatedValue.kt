package app.mandala

/**
 * The current value of a view's animated input (a touch position, a progress), set by the view's
 * updates and read when it draws.
 */
class AnimatedValue {
    var value: Float = 0f
}
