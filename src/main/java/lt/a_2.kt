package lt

/** Koin's KoinComponent under the short name that its implementors name. */
typealias a_2 = org.koin.core.component.KoinComponent
