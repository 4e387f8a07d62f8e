package i1

import androidx.compose.runtime.Composer

/** Composer's companion: `a` is Composer.Empty, what rememberedValue gives for an empty slot. */
object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
