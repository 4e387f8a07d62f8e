/*
 * Exposes ContentScale's companion values as static fields, one letter per value.
 */
package androidx.compose.ui.layout

/** ContentScale's companion values in their declaration order. */
object k {
    /**
     * Fields a to g follow the companion's declaration order.
     */
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val c: ContentScale = ContentScale.FillHeight
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}
