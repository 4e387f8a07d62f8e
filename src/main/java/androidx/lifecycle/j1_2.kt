package androidx.lifecycle

/** The name under which the code extends the library's ViewModel. */
typealias j1_2 = ViewModel
