/*
 * Composable body for the two journal sections, chosen by kind. Kind 0 draws the activity-note
 * header and, when there are notes, the note list. Any other kind draws the journaling header and
 * the latest entry text. Both arms read the same JournalSectionState and cast the three untyped
 * arguments to ColumnScope, Composer and Int before use.
 */
package app.journal

import i1.*
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ua_2
import functions.TriFunction
import app.theme3.ThemeUtils.LocalAppTypography
import app.theme3.TextStyles
import app.util3.AppHelpers
import com.dorbenor.app.R
import androidx.compose.runtime.Composer

internal class JournalSectionContent(
    private val state: JournalSectionState,
    private val kind: Int,
) : TriFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val s = scope as ColumnScope
                val c = composer as Composer
                val flags = changed as Int
                // Passes flags and 1, plus whether the 0x11 bits differ from 16: flags 16 gives
                // false and flags 17 gives true. When N returns false, the arm draws nothing and
                // calls Q instead.
                if (c.N(flags and 1, (flags and 0x11) != 16)) {
                    AppHelpers.SectionHeader(
                        R.drawable.ic_sleepnote_activity_exercise,
                        R.string.activity_note,
                        c,
                        0,
                    )
                    if (state.renleFen.isNotEmpty()) {
                        // Each side of the branch passes its own constant to W, and both sides
                        // then reach p(false), so both paths make the same sequence of calls.
                        c.W(-492916253)
                        AppHelpers.SleepNoteList(
                            state.renleFen,
                            null,
                            c,
                            0,
                        )
                    } else {
                        c.W(-496277149)
                    }
                    c.p(false)
                } else {
                    c.Q()
                }
            }
            else -> {
                val s = scope as ColumnScope
                val c = composer as Composer
                val flags = changed as Int
                if (c.N(flags and 1, (flags and 0x11) != 16)) {
                    AppHelpers.SectionHeader(
                        R.drawable.ic_dream_journal,
                        R.string.journaling_this_period,
                        c,
                        0,
                    )
                    val latest = state.latestPelleRex
                    // A null or blank entry leaves only the header, so whitespace-only text is
                    // treated like no entry at all.
                    if (latest != null && latest.isNotBlank()) {
                        c.W(-1466828298)
                        // Only the text and the body style from LocalAppTypography are set; the
                        // remaining arguments are zeros and nulls.
                        ua_2.d(
                            latest,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (c.j(LocalAppTypography) as TextStyles).body,
                            c,
                            0,
                            0,
                            131070,
                        )
                    } else {
                        c.W(-1470436326)
                    }
                    c.p(false)
                } else {
                    c.Q()
                }
            }
        }
        return Unit
    }
}
