package b2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Compose's ImageBitmap under the short name that the tree's hand-written bodies use. */
typealias h_2 = ImageBitmap

/** The ImageBitmap of an Android [bitmap]. */
fun h_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
