package j0

import androidx.compose.foundation.layout.PaddingValues

typealias z0_2 = PaddingValues
