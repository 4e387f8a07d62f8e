package app.holder

/** The runtime's IntState under a second short name (i1.e1). */
typealias e1 = i1.e1
