/*
 * Shares the built-in Float serializer as one static field reachable from Java.
 */
package app.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's Float serializer (a). */
object y_2 {
    @JvmField
    val a: KSerializer<Float> = Float.serializer()
}
