package uitext

import androidx.compose.runtime.Composer

/** A text for the screen that is looked up when shown (app.text.TextRes), as the compiled bodies read it. */
interface UiText {
    /** The text, looked up in [composer]'s composition. */
    fun asString(changed: Int, composer: Composer): String
}
