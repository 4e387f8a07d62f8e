// Branches of ActionHandler whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 5: app/pellerex/PelleRexCoroutine.kt
package app.coroutines

import app.database.PelleRex
import journal.DreamJournalViewModel

            5 -> {
                val categoryFolders = value as List<PelleRex>
                val viewModel = target as DreamJournalViewModel
                // Both the plain field and the observable state get the same list, keeping direct
                // readers and observers in step.
                viewModel.entries = categoryFolders
                viewModel.entriesState.update(categoryFolders)
            }


