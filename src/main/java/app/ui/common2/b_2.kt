package app.ui.common2

/** kotlinx.serialization's CompositeDecoder, under the short name that VelocitySerializer uses. */
typealias b_2 = kotlinx.serialization.encoding.CompositeDecoder
