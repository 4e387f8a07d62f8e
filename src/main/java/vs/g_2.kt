package vs

/** kotlinx.serialization's SerialDescriptor, under the short name that the serializers use. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
