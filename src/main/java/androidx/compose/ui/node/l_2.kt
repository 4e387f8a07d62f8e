package androidx.compose.ui.node

/** ComposeUiNode's companion under its short name; its constructor and setters are in k, so `g` only marks the place. */
object l_2 {
    @JvmField
    val g: Any = Any()
}
