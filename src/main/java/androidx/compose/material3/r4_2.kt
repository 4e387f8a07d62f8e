package androidx.compose.material3

/** Material's minimum touch-target size local under the short name that the compiled bodies read. */
object r4_2 {
    @JvmField
    val a = LocalMinimumInteractiveComponentSize
}
