/*
 * No-argument callback that does nothing; it serves as the drag-cancel handler.
 */
package app.slider

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
