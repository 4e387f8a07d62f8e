// Branches of UpgradeScreenActions for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from UpgradeScreenActions.kt: invoke's kinds 3, 5-7, 9-11 and the fallback else (nothing creates UpgradeScreenActions).
package app.upgrade

import androidx.compose.foundation.text.selection.u_2
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.l0_2
import androidx.compose.ui.node.o_2
import androidx.lifecycle.viewModelScope
import app.focus.FocusEventNode
import app.focus.FocusInvalidationManager
import app.home2.Referrals
import app.home2.Sounds
import app.home2.StartSleepInitLambda
import app.home2.StartSleepSessionViewModel
import app.home2.Toggle
import app.home2.Upgrade
import app.internal.InlineClassHelper
import app.modifier.ModifierNode
import app.placement.PlacementCallbacks
import app.speech2.CloseEvent
import app.speech2.HideGoalEvent
import app.speech2.RequestPermissionEvent
import app.speech2.SpeechGoalViewModel
import com.dorbenor.app.ui.placement.PlacementViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

            /**
             * Kind 3 sends focus events for one pass of the FocusInvalidationManager, then empties
             * both of its pending sets.
             */
            3 -> {
                val receiver = this.receiver as FocusInvalidationManager
                val focusTargetNodes = receiver.focusTargetNodes
                val focusEventNodes = receiver.focusEventNodes
                val focusOwner = receiver.focusOwner
                val activeNode = focusOwner.activeFocusTargetNode
                // With no active focus target, every pending event node is told Inactive.
                if (activeNode == null) {
                    // A slot is full when the top bit of its metadata byte is clear.
                    val elements = focusEventNodes.elements
                    val metadata = focusEventNodes.metadata
                    // Each Long packs eight slot bytes; words 0 to size - 2 are scanned, and with
                    // fewer than two words none are.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Equals the mask only when every byte has its top bit set and its
                            // lowest bit clear, so such words are skipped whole; a byte like 0x05
                            // adds nothing to the mask and sends the word into the per-slot loop.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Below lastIndex the inverted negative difference is
                                // non-negative, so count is 8; at i == lastIndex it inverts 0 to
                                // -1, whose top bit gives 1 and count 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                // Slot j of word i is element i * 8 + j, read from the word's
                                // lowest byte up.
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStateImpl.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A short count only happens on the last word, so the scan ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeNode.isAttached) {
                    // The active node is invalidated only when it is itself pending.
                    if (focusTargetNodes.contains(activeNode)) {
                        activeNode.invalidateFocus()
                    }
                    // Read before the walk: this is the state the nearest focus target's event
                    // nodes receive.
                    val focusState = activeNode.focusState
                    if (!activeNode.node.isAttached) {
                        InlineClassHelper.throwIllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Walk up from the active node; only the nearest focus target passes its own state on.
                    var node: ModifierNode? = activeNode.node
                    var layoutNode: l0_2? = o_2.g(activeNode)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // 0x1400 covers both the 0x400 bit counted as a focus target and 0x1000; a
                        // layout node whose aggregate mask has neither is passed over without
                        // walking its chain.
                        if ((layoutNode.P.f.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventNode && focusEventNodes.contains(node)) {
                                        // Example: event nodes met while the count is 0 or 1 get
                                        // focusState; after a second 0x400 node the count is 2 and
                                        // they get ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        // Removed once notified, so the sweep below does not send
                                        // these nodes Inactive and a node met again is skipped.
                                        focusEventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        // The walk continues with the chain read from layoutNode.u() until that
                        // gives null.
                        layoutNode = layoutNode.u()
                        node = layoutNode?.P?.e
                    }
                    // Nodes not reached above lose focus.
                    val elements = focusEventNodes.elements
                    val metadata = focusEventNodes.metadata
                    // Same scan as when no node is active, now over only the pending nodes the
                    // walk did not reach.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStateImpl.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Owner focus is cleared when no target is active or the root ended Inactive.
                if (focusOwner.activeFocusTargetNode == null ||
                    focusOwner.rootFocusNode.focusState == FocusStateImpl.Inactive
                ) {
                    focusOwner.clearOwnerFocus()
                }
                // Both sets are emptied and the flag reset only after every event has been sent.
                focusTargetNodes.clear()
                focusEventNodes.clear()
                receiver.isInvalidationScheduled = false
            }
            /**
             * Kind 5 sends CloseEvent, then cancels and forgets any listening job.
             */
            5 -> {
                val receiver = this.receiver as SpeechGoalViewModel
                receiver.events.send(CloseEvent)
                receiver.listeningJob?.cancel(null)
                receiver.listeningJob = null
            }
            /**
             * Kind 6 stops a running recording and clears its flag, asks for RECORD_AUDIO when it
             * is not granted, or else starts recording; the listening job is dropped in every
             * case.
             */
            6 -> {
                val receiver = this.receiver as SpeechGoalViewModel
                val d = receiver.speechSession
                val u = receiver.uiState
                if ((u.isRecording.value as Boolean)) {
                    u.isRecording.value = false
                    d.stopRecording()
                } else if (!receiver.permissionStateProvider.isGranted("android.permission.RECORD_AUDIO")) {
                    receiver.events.send(RequestPermissionEvent)
                } else {
                    d.startRecording()
                }
                receiver.listeningJob?.cancel(null)
                receiver.listeningJob = null
            }
            /**
             * Kind 7 turns the daily goal off in settings before telling the screen to hide it.
             */
            7 -> {
                val receiver = this.receiver as SpeechGoalViewModel
                receiver.settings.showDailyGoal = false
                receiver.events.send(HideGoalEvent)
                receiver.listeningJob?.cancel(null)
                receiver.listeningJob = null
            }
            /**
             * Kinds 9 and 10 only send an event to the screen.
             */
            9 -> (this.receiver as StartSleepSessionViewModel).events.send(Referrals)
            10 -> (this.receiver as StartSleepSessionViewModel).events.send(Sounds)
            /**
             * Kind 11 runs StartSleepInitLambda in viewModelScope, so it is cancelled along with
             * the view model's scope.
             */
            11 -> {
                val receiver = this.receiver as StartSleepSessionViewModel
                receiver.viewModelScope.launch(
                    block = StartSleepInitLambda(receiver, null, 3) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // The fallback sends Toggle with the opposite of the stored enabled flag; a null
                // state counts as false, so Toggle(true) is sent.
                val receiver = this.receiver as StartSleepSessionViewModel
                receiver.events.send(Toggle(!(receiver.textHolder.state.value?.enabled ?: false)))
            }
