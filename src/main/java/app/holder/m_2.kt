package app.holder

import androidx.compose.runtime.Composer

/** Composer's companion under a second short name: `a` is Composer.Empty (as i1.m_2). */
object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
