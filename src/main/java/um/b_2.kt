package um

/** The callback dispatcher under the short name that the composables create it by. */
typealias b_2 = app.callbacks2.CallbackDispatcher
