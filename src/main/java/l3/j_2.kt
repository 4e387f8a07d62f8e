package l3

import androidx.compose.ui.unit.IntOffset

/** ui-unit's IntOffset packed in [packed] (x in the high 32 bits, y in the low 32 bits), as the compiled bodies make it. */
fun j_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
