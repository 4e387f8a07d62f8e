package app.origin

/**
 * Where the upgrade sheet was opened from: the origin's key as analytics reports it (KeyedEntry.key).
 * The upgrade view model's Koin definition takes it as its String parameter.
 */
typealias Config = String
