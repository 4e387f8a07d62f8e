/*
 * Holds a Belmenia style and theme together as one serializable value.
 */
package app.logview

import com.motionscape.belmenia.theme.BelmeniaTheme
import com.motionscape.belmenia.BelmeniaStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not this class's package, is what encoded data records.
 */
@Serializable
@SerialName("com.dorbenor.app.model.BelmeniaConfig")
data class BelmeniaConfig(
    val style: BelmeniaStyle,
    val theme: BelmeniaTheme
)
