package app.ui.common2

/** kotlinx.serialization's Decoder, under the short name that VelocitySerializer uses. */
typealias c_2 = kotlinx.serialization.encoding.Decoder
