package j0

/** Compose foundation's RowScope under the short name that the compiled bodies cast to. */
typealias i1_2 = androidx.compose.foundation.layout.RowScope
