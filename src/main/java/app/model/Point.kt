package app.model

/**
 * A chart point, x and y as floats; as a Size2, width is x and height is y. ParcelCreator (id 28)
 * reads it back as the two floats in order.
 */
data class Point(val x: Float, val y: Float) : Size2 {
    override fun getWidth(): Float = x

    override fun getHeight(): Float = y
}
