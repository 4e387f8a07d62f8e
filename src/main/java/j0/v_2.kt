package j0

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy, as the tree's hand-written layout bodies hold it. */
typealias v_2 = MeasurePolicy
