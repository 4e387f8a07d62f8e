package r2

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Compose UI's NoInspectorInfo (a modifier that gives no inspector details) under the short name `a`. */
object h2_2 {
    @JvmField
    val a: InspectorInfo.() -> Unit = NoInspectorInfo
}
