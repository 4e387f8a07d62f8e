// Branches of MailingListCoroutine for kinds no file creates; kept out of the build (not-built.txt).
// The else branch (kinds other than 0 and 1).
package app.mailing

import kotlinx.coroutines.flow.update
import androidx.room.Query

            else -> {
                val owner = owner as Query
                owner.state.update { owner.loader.load(it) }
            }
