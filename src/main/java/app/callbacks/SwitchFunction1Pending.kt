// Branches of SwitchFunction1 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 2: app/help/ui/SleepRatingBottomSheet.kt
// 24: app/ui/freesounds/FreeSoundsCongratsFragment.kt
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import congrats.CongratsEvent
import app.ui.freesounds.FreeSoundsCongratsFragment
import dialogs.DeleteConfirmDialogArgs as DeleteDialogArgs
import dialogs.DeleteConfirmDialog as DeleteDialogFragment
import app.lanrilin.AddEvent
import app.lanrilin.DeleteEvent
import pellerex.DismissEvent
import app.lanrilin.PelleRexFragment
import app.lanrilin.EditEvent
import app.lanrilin.JournalEvent
import pellerex.OpenListEvent
import app.ui.flow.Args as PelleRexArgs
import app.ui.flow.PelleRexEntryFragment
import app.helpers.AppHelpers
import app.help.ui.FinishEvent
import app.help.ui.SleepRatingBottomSheet

            2 -> {
                val sheet = target as SleepRatingBottomSheet
                val event = p1 as FinishEvent
                // The review request needs the activity, so it runs before dismissal.
                if (event.requestRating) {
                    val activity = sheet.requireActivity()
                    sheet.inAppReviewRequester.requestReview(activity)
                }
                sheet.dismissAllowingStateLoss()
                return Unit
            }
            24 -> {
                val fragment = target as FreeSoundsCongratsFragment
                if (p1 as CongratsEvent == CongratsEvent.Dismiss) {
                    fragment.dismissAllowingStateLoss()
                }
                return Unit
            }
