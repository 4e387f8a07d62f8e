// Branches of SwitchFunction1 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 2: app/help/ui/SleepRatingBottomSheet.kt
// 16: app/lanrilin/PelleRexFragment.kt, app/ui/night/NightScreenLambda.kt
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
            16 -> {
                val fragment = target as PelleRexFragment
                when (val event = p1 as JournalEvent) {
                    DismissEvent -> fragment.dismissAllowingStateLoss()
                    is AddEvent -> {
                        val editor = PelleRexEntryFragment()
                        // AddEvent passes 0L where EditEvent passes the entry id; both open the
                        // same editor tag.
                        AppHelpers.putArgs(editor, PelleRexArgs(0L, event.sleepSessionId, true, "track_tab"))
                        editor.show(fragment.parentFragmentManager, "PelleRexEditorBottomSheet")
                    }
                    is EditEvent -> {
                        val editor = PelleRexEntryFragment()
                        AppHelpers.putArgs(editor, PelleRexArgs(event.pelleRexId, event.sleepSessionId, true, "track_tab"))
                        editor.show(fragment.parentFragmentManager, "PelleRexEditorBottomSheet")
                    }
                    is DeleteEvent -> {
                        // The entry id travels as a string under "DeleteRequestKeyId".
                        val pair = "DeleteRequestKeyId" to event.pelleRexId.toString()
                        val dialog = DeleteDialogFragment()
                        AppHelpers.putArgs(dialog, DeleteDialogArgs("DeleteRequestKey", 2131952078, 0, pair))
                        dialog.show(fragment.parentFragmentManager, "DeleteDialog")
                    }
                    OpenListEvent -> {
                        // Navigation happens before the sheet is dismissed.
                        fragment.findNavController().navigate(R.id.dream_journal_list, null, null)
                        fragment.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }
            24 -> {
                val fragment = target as FreeSoundsCongratsFragment
                if (p1 as CongratsEvent == CongratsEvent.Dismiss) {
                    fragment.dismissAllowingStateLoss()
                }
                return Unit
            }
