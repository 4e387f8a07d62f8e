package app.holder

import androidx.compose.runtime.Composer

/** Composer's companion under a short name: `a` is Composer.Empty. */
object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
