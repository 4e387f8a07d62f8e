package xs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's Double serializer (a). */
object r_2 {
    @JvmField
    val a: KSerializer<Double> = Double.serializer()
}
