package t5

/** The placement sheet's state under the name that its content reads. */
typealias a_2 = app.state.Placer
