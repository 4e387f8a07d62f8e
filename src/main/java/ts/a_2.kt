package ts

import kotlinx.serialization.KSerializer

/** kotlinx.serialization's KSerializer, under the short name that the serializers use (Kotlin callers). */
typealias a_2<T> = KSerializer<T>
