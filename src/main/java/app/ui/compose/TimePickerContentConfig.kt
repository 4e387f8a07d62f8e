/*
 * Holds a text style, two float sizes and a cell count, with equality, hashing and text form
 * covering all four fields.
 */
package app.ui.compose

class TimePickerContentConfig(
    val cellTextStyle: androidx.compose.ui.text.TextStyle,
    val cellHeight: Float,
    val cellTextHeight: Float,
    val cells: Int
) {
    companion object {
        /**
         * DEFAULT uses zero sizes and zero cells, with a style from x0_2 whose other arguments are
         * zero or null.
         */
        val DEFAULT: TimePickerContentConfig =
            TimePickerContentConfig(
                cellTextStyle = androidx.compose.ui.text.x0_2(
                    0L,
                    ga.l_2.D(0),
                    null,
                    null,
                    null,
                    0L,
                    0,
                    0L,
                    16777213
                ),
                cellHeight = 0f,
                cellTextHeight = 0f,
                cells = 0
            )
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (!(o is TimePickerContentConfig)) return false
        val that = o
        if (!(cellTextStyle == that.cellTextStyle)) return false
        // Both float fields are compared through l3.f_2.a rather than ==, and cells is checked
        // only after every other field matched.
        if (!l3.f_2.a(cellHeight, that.cellHeight))
            return false
        return if (!l3.f_2.a(
                cellTextHeight,
                that.cellTextHeight
            )
        ) false
        else cells == that.cells
    }

    override fun hashCode(): Int {
        // The hash folds cellTextStyle, then cellHeight and cellTextHeight, through a_2.b with
        // factor 31, and adds cells last.
        val res = kotlin.collections.unsigned.a_2.b(
            kotlin.collections.unsigned.a_2.b(cellTextStyle.hashCode() * 31, cellHeight, 31),
            cellTextHeight,
            31
        )
        return cells.hashCode() + res
    }

    override fun toString(): String {
        return (((("TimePickerContentConfig(cellTextStyle=" + cellTextStyle
            ) + ", cellHeight=" + l3.f_2.b(cellHeight)
            ) + ", cellTextHeight=" + l3.f_2.b(cellTextHeight)
            ) + ", cells=" + cells
            ) + ")"
    }
}
