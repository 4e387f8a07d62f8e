package zs

/** kotlinx.serialization's Encoder, under the short name that the serializers use. */
typealias r_2 = kotlinx.serialization.encoding.Encoder
