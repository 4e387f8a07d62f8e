package kt

/** Koin's container class under the short name that getKoin() overrides give. */
typealias a_2 = org.koin.core.Koin
