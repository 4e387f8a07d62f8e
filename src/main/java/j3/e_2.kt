package j3

import androidx.compose.ui.text.style.LineBreak

/** Compose's LineBreak presets under the short name that the compiled bodies read. */
object e_2 {
    /** LineBreak.Heading: balanced lines for short titles */
    val d: LineBreak = LineBreak.Heading
}
