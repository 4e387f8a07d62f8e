package app.holder

/** The value of an empty slot (Composer.Empty), as the composable bodies hold it: any object. */
typealias t0_2 = Any
