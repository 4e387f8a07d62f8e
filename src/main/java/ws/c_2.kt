package ws

/** kotlinx.serialization's Decoder, under the short name that the serializers use. */
typealias c_2 = kotlinx.serialization.encoding.Decoder
