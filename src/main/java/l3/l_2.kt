package l3

/**
 * Compose UI's IntSize in its boxed form under the short name that the composable bodies use: [a] is
 * the packed value, width in the high 32 bits and height in the low 32 bits.
 */
class l_2(@JvmField val a: Long)
