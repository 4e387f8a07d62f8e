/*
 * Shares the built-in Long serializer as one static field reachable from Java.
 */
package app.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's Long serializer (a). */
object l0_2 {
    @JvmField
    val a: KSerializer<Long> = Long.serializer()
}
