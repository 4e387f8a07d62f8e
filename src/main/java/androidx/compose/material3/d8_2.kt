package androidx.compose.material3

/** Material's bottom sheet state under the short name that the compiled bodies use. */
@OptIn(ExperimentalMaterial3Api::class)
typealias d8_2 = SheetState
