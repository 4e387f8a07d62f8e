// Branches of SoundsActionRef for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from SoundsActionRef.kt: invoke's kinds 0-3, 5-8, 10-22 (kind 4 now stands in SoundsActionRef.kt) and the fallback else, then ownerOf's entry for kind 2
// (app.lorsazo.picker.LorsaZoPickerListener exists nowhere).
package app.lorsazo

import androidx.lifecycle.viewModelScope
import app.coroutines3.ConnectionHolder
import app.insights.InsightsClose
import app.insights2.InsightsViewModel
import app.lifecycle.ScreenLifecycle
import app.mixer.MixerEvent
import app.lambda2.MixerEventHandler
import app.lambda2.SoundscapeMixerViewModel
import app.navigation.NavigateBack
import app.paywall.PaywallRestore
import app.paywall.PaywallViewModel
import app.paywall.SuccessEventHandler
import app.subscription.SuccessViewModel
import app.referral.ReferralAlertDismiss
import app.referral.ReferralAlertViewModel
import app.referral.ReferralLink
import app.settings.SettingsStore
import app.tortavio.LorsaZoListener
import app.lorsazo.picker.LorsaZoPickerClose
import app.lorsazo.picker.LorsaZoPickerListener
import app.tortavio.LorsaZoViewModel
import app.subscription.SubscriptionClose
import app.subscription.SubscriptionViewModel
import app.time.AppClock
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

            /**
             * Each branch casts the receiver to the type that its kind number belongs to and
             * performs one action on it. Kind 0 asks the sounds screen to add a new custom sound.
             */
            0 -> (receiver as SoundsViewModel).events.setValue(AddNewSound)
            1 -> (receiver as LorsaZoViewModel).events.setValue(LorsaZoPickerClose)
            /**
             * Kind 2 sends no event. It switches the picker's state to its Sounds screen directly.
             */
            2 -> {
                val viewModel = receiver as LorsaZoViewModel
                viewModel.pickerState.screen = LorsaZoPickerUiState.Screen.Sounds
            }
            3 -> (receiver as LorsaZoListener).onUpgradeClicked()
            5 -> (receiver as LorsaZoListener).onDurationClicked()
            6 -> (receiver as LorsaZoListener).onDismissClicked()
            /**
             * Kind 7 tears the connection down in order. It first cancels the holder's coroutine
             * scope so no launched work keeps using the client, then calls session(). It then
             * closes the client and closes the transport only when one is set.
             */
            7 -> {
                val holder = receiver as ConnectionHolder
                holder.coroutineScope.cancel()
                holder.session()
                val manager = holder.connectionManager
                manager.client.close()
                manager.transport?.close()
            }
            /**
             * Kind 8 runs refresh inside viewModelScope, so the refresh is cancelled along with
             * the scope when the view model is cleared.
             */
            8 -> {
                val viewModel = receiver as InsightsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.refresh()
                }
            }
            10 -> (receiver as SoundscapeMixerViewModel).state.optionsSheetVisible.value = true
            /**
             * Kinds 11 and 16 toggle playback: they pause while the player is playing, else they
             * call play(true).
             */
            11 -> {
                val viewModel = receiver as SoundscapeMixerViewModel
                if (viewModel.player.isPlaying()) {
                    viewModel.pause()
                } else {
                    viewModel.play(true)
                }
            }
            /**
             * Kind 12 behaves like a back press. While any sheet is visible it sets
             * mixSheetVisible to false and keeps the mixer open. Only with no sheet showing does
             * it send CLOSE.
             */
            12 -> {
                val viewModel = receiver as SoundscapeMixerViewModel
                val state = viewModel.state
                if (state.hasVisibleSheet()) {
                    state.mixSheetVisible.value = false
                } else {
                    viewModel.events.setValue(MixerEvent.CLOSE)
                }
            }
            /**
             * Kinds 13 and 14 each hide one sheet: 13 the mix sheet, 14 the options sheet.
             */
            13 -> (receiver as SoundscapeMixerViewModel).state.mixSheetVisible.value = false
            14 -> (receiver as SoundscapeMixerViewModel).state.optionsSheetVisible.value = false
            /**
             * Kinds 15, 17 and 18 all call openMixScreen.
             */
            15 -> (receiver as SoundscapeMixerViewModel).openMixScreen()
            16 -> {
                val viewModel = receiver as SoundscapeMixerViewModel
                if (viewModel.player.isPlaying()) {
                    viewModel.pause()
                } else {
                    viewModel.play(true)
                }
            }
            17 -> (receiver as SoundscapeMixerViewModel).openMixScreen()
            18 -> (receiver as SoundscapeMixerViewModel).openMixScreen()
            /**
             * Kind 19 launches reset on Dispatchers.IO within viewModelScope, so the work runs off
             * the main thread and stops with the view model.
             */
            19 -> {
                val viewModel = receiver as SoundscapeMixerViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.reset()
                }
            }
            20 -> (receiver as SoundscapeMixerViewModel).events.setValue(MixerEvent.OPEN_DETAILS)
            21 -> (receiver as SubscriptionViewModel).events.setValue(SubscriptionClose)
            /**
             * Kind 22 logs the share tap and builds a ReferralLink from a string resource and the
             * stored referral URL. It then marks the referral as shared and stamps the prompt time
             * with AppClock.now(). Both settings writes happen after the event has been set.
             */
            22 -> {
                val viewModel = receiver as ReferralAlertViewModel
                viewModel.analytics.client.logEvent("referral_alert_share_now_tapped", null)
                val shareText = viewModel.context.getString(2131953644)
                val settings = viewModel.settings as SettingsStore
                viewModel.events.setValue(ReferralLink(shareText, settings.referralUrl()))
                settings.referralShared = true
                settings.setReferralPromptTime(AppClock.now())
            }
            else -> (receiver as ScreenLifecycle).onResume()

            /**
             * ownerOf gives LorsaZoPickerListener as the owner type of kind 2.
             */
            2 -> LorsaZoPickerListener::class.java
