package app.holder

import androidx.compose.runtime.Composer

/**
 * The Compose runtime's Composer under a second short name; its members are i1's (Kotlin callers:
 * `import i1.*`).
 */
typealias r_2 = Composer
