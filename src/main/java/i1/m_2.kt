package i1

import androidx.compose.runtime.Composer

/** Composer's companion: `a` is Composer.Empty, what rememberedValue gives for an empty slot. */
object m_2 {
    @JvmField
    val a: Any = Composer.Empty

    /** The same under the names that other bodies read (callers: `import i1.m_2 as ComposerDefaults`). */
    @JvmField
    val empty: Any = Composer.Empty

    @JvmField
    val EMPTY: Any = Composer.Empty
}
