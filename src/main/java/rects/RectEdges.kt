package rects

import android.graphics.Rect

/** A copy of [rect] with its top edge moved to [top]. */
fun withTop(top: Int, rect: Rect): Rect = Rect(rect.left, top, rect.right, rect.bottom)

/** A copy of [rect] with its bottom edge moved to [bottom]. */
fun withBottom(bottom: Int, rect: Rect): Rect = Rect(rect.left, rect.top, rect.right, bottom)

/** A copy of [rect] with its left edge moved to [left]. */
fun withLeft(left: Int, rect: Rect): Rect = Rect(left, rect.top, rect.right, rect.bottom)
