package app.ui.screens

import androidx.core.os.bundleOf
import app.helpers.AppHelpers
import app.lanrilin.PelleRexFragment
import app.pellerex.PelleRexBackEvent
import app.pellerex.PelleRexDeleteEvent
import app.pellerex.PelleRexOpenEvent
import app.pellerex.SleepNoteRequest
import app.ui.flow.Args
import app.ui.flow.PelleRexEntryFragment
import dialogs.DeleteConfirmDialog
import dialogs.DeleteConfirmDialogArgs
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.debug2.OpenSleepLogAction
import app.debug2.OpenDataExportAction
import app.debug2.OpenAlarmTestAction
import app.discover.WebItem
import app.discover.DiscoverClose
import app.discover.CancelSubscription
import app.discover.FeatureAlertItem
import app.core.FeatureAlertOverlay
import overlayhost.showOverlayContent
import sheets.OverlaySheetContent
import app.insights.InsightsClose
import app.insights2.ArticleDestination
import app.insights2.NavInsightsToArticle
import app.me.MeDestination
import app.me.MeNavigation
import app.me.FollowUs
import com.dorbenor.app.ui.me.FollowUsItem
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import savedsounds.SoundsUiEvent
import app.lorsazo.SoundItem
import app.tortavio.EditCustomSoundAction
import app.lambda2.SoundScapeMode
import app.alarm.sounds.SoundCategoryEvent
import app.theme2.SettingsAlarm
import app.core.OverlayDialogHelper
import app.tortavio.SimpleNavAction
import app.tortavio.UpgradeFromOrigin
import track.CloseTrack
import app.track.ContextMenu
import app.ui.logoptions.LogOptionsFragment
import chart.SleepChartArgs
import fragments.withArgs
import org.koin.android.ext.android.get
import app.navigation.CloseSoundCheck
import app.settings2.UpgradeRoute
import app.settings2.EditCustomSoundAction as EditGentleAwakeningSound

/**
 * Handles the one-off events that a screen's view model posts, picking the screen's handling by
 * kind. Only Fragment calls are made on target, so this class needs none of the screens it serves.
 * Events that a kind does not know are let go.
 */
class EventDispatchObserver(private val target: Fragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Discover: a tap on the "what we eat" card opens its video page.
            4 -> if (value is WebItem) ViewUtils.openUrl(target.requireContext(), WebItem.URL)
            // Me: the insights row and its "more" open the insights list.
            else if (value is MeNavigation && value.destination == MeDestination.INSIGHTS) target.findNavController().navigate(R.id.navigation_insights)
            // Me: the help rows open the FAQ and the how-to-use guide.
            else if (value is MeNavigation && value.destination == MeDestination.FAQ) target.findNavController().navigate(R.id.navigation_faq)
            else if (value is MeNavigation && value.destination == MeDestination.HOW_TO_USE) target.findNavController().navigate(R.id.navigation_how_to_use)
            // Me: the Discover section's "more" opens the Discover screen.
            else if (value is MeNavigation && value.destination == MeDestination.DISCOVER) target.findNavController().navigate(R.id.navigation_discover)
            // Discover: the top bar's back button closes the screen.
            else if (value == DiscoverClose) target.findNavController().popBackStack()
            // Discover (and Me's Discover rows): a feature card opens its feature alert sheet, the
            // subscription card the store's subscription management.
            else if (value is FeatureAlertItem) showOverlayContent(target.requireActivity(), OverlaySheetContent(FeatureAlertOverlay(value.page), 29))
            else if (value == CancelSubscription) ViewUtils.openUrl(target.requireContext(), "https://play.google.com/store/account/subscriptions")
            // Me: Refer a friend (MailingListActions kind 3) opens the referral sheet as Home's badge does (ScreenUpdateObserver kind 4).
            else if (value is app.me.Referrals) showOverlayContent(target.requireActivity(), com.dorbenor.app.ui.sounds.SheetContent(if (value.confirmation) 7 else 9))
            // Me: the debug-mode row opens the debug menu.
            else if (value is MeNavigation && value.destination == MeDestination.DEBUG_TOOLS) target.findNavController().navigate(R.id.debug_settings)
            // Me: the settings button opens the settings menu.
            else if (value is MeNavigation && value.destination == MeDestination.SETTINGS) target.findNavController().navigate(R.id.navigation_settings)
            // Me: the progress banner (MailingListActions kind 0) opens the lifetime statistics.
            else if (value is app.me.LifetimeStats) target.findNavController().navigate(R.id.navigation_stats)
            // Me: a follow-us row opens that profile (the links of the first commit's CallbackAdapter kind 21).
            else if (value is FollowUs) ViewUtils.openUrl(target.requireContext(), when (value.item) {
                FollowUsItem.TikTok -> "https://www.tiktok.com/@exampleapp"
                FollowUsItem.Instagram -> "https://www.instagram.com/exampleapp/"
                FollowUsItem.YouTube -> "https://www.youtube.com/@exampleapp"
                FollowUsItem.LinkedIn -> "https://www.linkedin.com/company/exampleapp"
            })
            // Me: the privacy rows open the privacy policy page that the mailing screens link to.
            else if (value is MeNavigation && value.destination == MeDestination.PRIVACY) ViewUtils.openUrl(target.requireContext(), "https://app-site.example/privacy-policy")
            // Me: the subscription card's subscribe button opens the upgrade sheet from the account origin.
            else if (value is MeNavigation && value.destination == MeDestination.UPGRADE) target.get<OverlayDialogHelper>().showOverlay(target.requireActivity(), app.theme2.ProfileAccount.INSTANCE)
            // Me: the card's second button, labelled "Manage your subscriptions", opens the store's subscriptions.
            else if (value is MeNavigation && value.destination == MeDestination.RESTORE) ViewUtils.openUrl(target.requireContext(), "https://play.google.com/store/account/subscriptions")
            // Me: the target row opens the personal goal sheet, as the log's options do.
            else if (value is MeNavigation && value.destination == MeDestination.TARGET) app.prirovel.PersonalisationFragment().show(target.requireActivity().supportFragmentManager, "PersonalisationBottomSheet")
            // Me: the beta tester row opens the store's testing page of this app.
            else if (value is MeNavigation && value.destination == MeDestination.BETA_TESTER) ViewUtils.openUrl(target.requireContext(), "https://play.google.com/apps/testing/" + target.requireContext().packageName)
            // Dream journal list: back, confirm a delete (answer under "DeleteRequestKey"), a new
            // entry, or the journal of a tapped entry's sleep session.
            9 -> when (value) {
                PelleRexBackEvent -> target.findNavController().popBackStack()
                PelleRexDeleteEvent -> DeleteConfirmDialog().also { AppHelpers.putArgs(it, DeleteConfirmDialogArgs("DeleteRequestKey", R.string.dream_journal_delete_entry, 0, null)) }.show(target.parentFragmentManager, "DeleteDialog")
                PelleRexOpenEvent -> PelleRexEntryFragment().also { AppHelpers.putArgs(it, Args(0L, 0L, false, "dream_journal_list")) }.show(target.parentFragmentManager, "PelleRexEditorBottomSheet")
                is SleepNoteRequest -> PelleRexFragment().also { it.arguments = bundleOf("SleepSessionId" to value.sleepSessionId) }.show(target.parentFragmentManager, "PelleRexBottomSheet")
            }
            // Insights article: its close button posts InsightsClose on the view model's retryQueue.
            17 -> if (value == InsightsClose) target.findNavController().popBackStack()
            // Insights list: the close button posts InsightsClose, which leaves the screen.
            19 -> if (value == InsightsClose) target.findNavController().popBackStack()
            // Insights list: a card's tap posts the article to open.
            else if (value is ArticleDestination) target.findNavController().navigate(NavInsightsToArticle(value.id))
            // Alarm sounds: a locked sound opens the upgrade sheet.
            12 -> if (value == SoundCategoryEvent.PremiumRequired) target.get<OverlayDialogHelper>().showOverlay(target.requireActivity(), SettingsAlarm.INSTANCE)
            else if (value == app.alarm.sounds.SnoozeEvent) target.findNavController().navigate(app.alarm.sounds.AlarmSoundsToAlarmSnooze())
            // Saved custom sounds: an item in edit mode opens it in the soundscape mixer; back with
            // nothing selected closes the screen.
            15 -> if (value is SoundItem) target.findNavController().navigate(R.id.edit_soundscape, androidx.core.os.bundleOf("SoundScapeId" to value.id))
            else if (value == SoundsUiEvent.CloseSelection) target.findNavController().popBackStack()
            // Sleep aids: a locked sound or "create" opens the upgrade sheet, a custom sound opens the
            // soundscape mixer, back and dismiss close the screen.
            16 -> when (value) {
                is UpgradeFromOrigin -> target.get<OverlayDialogHelper>().showOverlay(target.requireActivity(), value.purchaseOrigin)
                is EditCustomSoundAction -> target.findNavController().navigate(R.id.edit_soundscape, androidx.core.os.bundleOf("SoundScapeId" to value.id))
                SimpleNavAction.Alternate, SimpleNavAction.Third -> target.findNavController().popBackStack()
            }
            // Gentle awakening: a locked sound opens the upgrade sheet, a custom sound opens the
            // soundscape mixer.
            14 -> when (value) {
                is UpgradeRoute -> target.get<OverlayDialogHelper>().showOverlay(target.requireActivity(), value.origin)
                is EditGentleAwakeningSound -> target.findNavController().navigate(R.id.edit_soundscape, androidx.core.os.bundleOf("SoundScapeId" to value.id))
                is app.settings2.GentleAwakeningToDuration -> target.findNavController().navigate(value)
            }
            // Soundscape mixer: a saved mix, or back with nothing selected, closes it; Alternate (the
            // locked mixer's upgrade button) opens the upgrade sheet.
            18 -> if (value == SoundScapeMode.Default) target.findNavController().popBackStack()
            else if (value == SoundScapeMode.Alternate) target.get<OverlayDialogHelper>().showOverlay(target.requireActivity(), app.theme2.SettingsLorsaZoCustom.INSTANCE)
            // Tone onboarding: the end of the sound check (CloseSoundCheck) leaves the screen.
            21 -> if (value == CloseSoundCheck) target.findNavController().popBackStack()
            // Track: the locked phase chart's upgrade opens the upgrade sheet; back with no sheet open
            // (CloseTrack) leaves the screen, and the app where the Track tab is the first screen.
            22 -> if (value is UpgradeFromOrigin) target.get<OverlayDialogHelper>().showOverlay(target.requireActivity(), value.purchaseOrigin)
            else if (value == CloseTrack && !target.findNavController().popBackStack()) target.requireActivity().finish()
            // The menu's session options sheet, on the activity's manager as the sheet's own dialogs are.
            else if (value is ContextMenu) LogOptionsFragment().withArgs(SleepChartArgs(value.sleepSession.sleepSessionId, 12))
                .show(target.requireActivity().supportFragmentManager, "LogOptionsFragment")
            // The list action: the session list.
            else if (value == app.track.OpenSessionList) target.findNavController().navigate(R.id.track_list)
            // The rating under the stats: the sleep rating sheet, from a button (SleepDataLambda kind 0).
            else if (value is app.track.ShowRatingBottomSheet) target.findNavController().navigate(R.id.sleep_rating, android.os.Bundle().also { app.help.ui.SleepDataLambda(value.sleepSessionId, 0)(it) })
            // The page's add-note action: the notes sheet of the night, as the options sheet opens it.
            else if (value is app.track.RenleFen) com.dorbenor.app.ui.renlefen.RenleFenBottomSheet().apply { arguments = bundleOf("context" to com.dorbenor.app.ui.renlefen.RenleFenContext(value.sleepSessionId, com.dorbenor.app.ui.renlefen.RenleFenBottomSheet.Source.FROM_ADD_NOTES)) }
                .show(target.requireActivity().supportFragmentManager, "RenleFenBottomSheet")
            // The page's goal part: the daily goal list; a night with no goal opens the goal sheet for that night.
            else if (value is app.track.DailyGoal) {
                if (value.dailyGoalId != null) target.findNavController().navigate(R.id.daily_goal_list)
                else app.speech2.SettingsDialogFragment.newInstance(null, null, value.sleepSessionId, false).show(target.requireActivity().supportFragmentManager, null)
            }
            // The page's dream journal part: the night's journal sheet, as a tapped journal entry opens it.
            else if (value is app.track.PelleRexList) PelleRexFragment().also { it.arguments = bundleOf("SleepSessionId" to value.sleepSessionId) }.show(target.parentFragmentManager, "PelleRexBottomSheet")
            // Session list: a tapped night (its id left in LogViewModel.lastSyncTime, which the track
            // screen's first load reads) opens the Track screen.
            26 -> if (value == sessionlog.SyncState) target.findNavController().navigate(R.id.navigation_track)
            // Debug settings: the sleep log row opens the log tab.
            29 -> if (value == OpenSleepLogAction) target.findNavController().navigate(R.id.navigation_log)
            // Debug menu: the data row opens the debug import of sleep sessions.
            else if (value == OpenDataExportAction) target.findNavController().navigate(R.id.debug_import)
            // Debug menu: the alarm test row opens the manual tests (notifications, sheets, deep links).
            else if (value == OpenAlarmTestAction) target.findNavController().navigate(R.id.manual_tests)
            // Debug menu: the logs row writes the app's log (SystemLogExporter's system log) and opens it.
            else if (value == app.debug2.OpenLogsAction) target.viewLifecycleOwner.lifecycleScope.launch {
                val log = target.get<app.core.SystemLogExporter>().writeSystemLog() ?: return@launch
                val uri = androidx.core.content.FileProvider.getUriForFile(target.requireContext(), target.requireContext().packageName + ".fileprovider", log)
                val view = android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, "text/plain").addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                target.startActivity(android.content.Intent.createChooser(view, log.name))
            }
        }
    }
}
