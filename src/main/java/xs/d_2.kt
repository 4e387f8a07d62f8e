package xs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** kotlinx.serialization's list serializer for the element serializer; kind 0 is the only one used. */
fun <T> d_2(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)
