package c4

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

/**
 * Compose UI's InspectorValueInfo (a modifier's details for the layout inspector) under the short name
 * that the modifier bodies use; the second argument is the compiled code's default-argument mask and
 * changes nothing.
 */
@Suppress("UNCHECKED_CAST")
abstract class v_2(inspectorInfo: Function1<*, *>, defaults: Int) :
    InspectorValueInfo(inspectorInfo as InspectorInfo.() -> Unit)
