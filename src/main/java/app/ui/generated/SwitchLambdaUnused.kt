// Branches of SwitchLambda for kinds no file creates; kept out of the build (not-built.txt).
// Creators of the kept kinds: 5 app/ui/night/NightScreenContent.java, 9 com/dorbenor/app/ui/belmenia/BelmeniaFragment.kt,
// 11 app/callbacks2/SleepChartFragment.kt, 12 app/paywall/PaywallFragment.kt, 13 app/core/SettingsMigration.kt,
// 24 app/sleep/soundcheck/ToneSettingsDialog.java; the else branch stays.
// Kinds 5, 9, 11 and 12 wait in SwitchLambdaPending.kt until their creators compile.
package app.ui.generated

import android.app.RemoteAction
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import bindingutil.ViewLookup
import bundles.BundleFactory
import checklist.ChecklistState
import clocks.Clocks
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.month.view.MonthlyChartView
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingSource
import compat.RemoteActions
import databinding.MonthlyLogBinding
import debugtools.DebugNotifier
import deferred.DeferredValue
import descriptorbuild.DescriptorBuilders
import descriptorhash.DescriptorHashing
import descriptors.BuiltDescriptor
import descriptors.ContextDescriptor
import descriptors.DescriptorType
import descriptors.PolymorphicKinds
import app.color.IconSizeProvider
import app.color.LabelsProvider
import app.color.SessionTracker
import handles.ResourceHandle
import injection.ParameterFactory
import inputstate.TextInputState
import app.concurrency.CoroutineLauncher
import lazyinit.LazyValue
import monthlog.MonthlyLogFragment
import nodes.NodeState
import overview.OverviewScreen
import overviewmodel.OverviewModel
import prompts.PromptDismissed
import prompts.PromptViewModel
import refs.RefHolder
import rename.NameUnchanged
import rename.RenameViewModel
import saveable.SaveableHolder
import saveable.SavedStateHolder
import serialization.PolymorphicTypeSerializer
import serializerlambdas.SerializerLambda
import app.settings.SettingsStore
import snapshots.ScopeMap
import snapshots.StateObserver
import sqlitehelpers.DatabaseOpenHelper
import sqlitehelpers.OpenHelperFactory
import tasks.SuspendTask
import units.SizeBox
import units.SizeSource
import widgets.ClickableCard

/**
 * Chooses the work by kind and casts target to the one type that kind expects, so a target of any
 * other type throws ClassCastException; kinds that only act give Unit.
 */
internal fun SwitchLambda.invokeUnused(): Any? {
        return when (kind) {
            0 -> (target as FieldState).layoutResult()

            1 -> SizeBox((target as SizeSource).packedSize())

            // Saves the holder's current value through the holder's own saver; a value still null
            // throws IllegalArgumentException before the saver is called.
            2 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }

            // Turns the map's entries into key-value pairs for a new Bundle and lets the
            // controller fill it; the bundle is returned only when something was written into it,
            // and an untouched bundle gives null.
            3 -> {
                val owner = target as SavedStateHolder
                val map = emptyMap<String, Any?>()
                // An empty map skips the list and gives a zero-length array.
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        kotlin.collections.unsigned.a_2.B(entry, entry.key, list)
                    }
                    list.toTypedArray()
                }
                val bundle = BundleFactory.create(*pairs)
                owner.controller.saveInto(bundle)
                if (!bundle.isEmpty()) bundle else null
            }

            4 -> {
                val model = target as RenameViewModel
                // Both names are trimmed before comparing, so "Dream " against "Dream" counts as
                // unchanged and posts NameUnchanged; any other difference launches the rename task
                // in the model's viewModelScope with the trimmed name.
                val name = (model.uiState.value as TextInputState).text.trim().toString()
                if (model.originalName.trim().toString() == name) {
                    model.events.post(NameUnchanged.instance)
                } else {
                    CoroutineLauncher.launch(model.viewModelScope, null, SuspendTask(model, name, null, 13), 3)
                }
                Unit
            }

            6 -> {
                (target as DebugNotifier).announce("Long click to crash!")
                Unit
            }

            // Sends pending change notifications for every scope map, then repeats while
            // drainChanges returns true. The lock covers each pass, and because it is reentrant,
            // sendingNotifications is what stops a nested call on the same thread from starting a
            // second pass; such a call still drains.
            7 -> {
                val observer = target as StateObserver
                do {
                    synchronized(observer.lock) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // lastGroup indexes the last control word checked; a metadata
                                    // array of fewer than two words leaves it negative and skips
                                    // the walk.
                                    val lastGroup = metadata.size - 2
                                    // Walks the set's control bytes in groups of eight and
                                    // notifies every occupied slot.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            // A control byte below 128 marks a full slot; the test
                                            // below equals the high-bit mask only when every byte
                                            // has its high bit set and its lowest bit clear, and
                                            // such words, holding no full slot, are skipped whole.
                                            var slots = metadata[group]
                                            // -9187201950435737472L is 0x8080808080808080
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                // slotCount is 8 for each group before the last and
                                                // 7 for the last: with group 2 and lastGroup 2,
                                                // (0).inv() is -1, whose top bit shifted down gives
                                                // 1.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        // The element index is group times eight plus the
                                                        // slot, e.g. group 1, slot 3 reads elements[11].
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting by eight brings the next slot's control
                                                    // byte into the low bits.
                                                    slots = slots shr 8
                                                }
                                                // Only the last group is short, so the walk ends
                                                // there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each scope map's invalidated set is emptied after its
                                    // notifications, so a later pass doesn't send them again.
                                    invalidated.clear()
                                }
                            } finally {
                                // Resetting in finally lets later passes run even when an
                                // onChanged callback throws.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }

            // Reads the onboarding source from the launch intent's extras and wraps it as an
            // injection parameter; a missing extra makes the cast to OnboardingSource throw.
            8 -> {
                val activity = target as OnboardingActivity
                val source = activity.intent.extras?.getSerializable("extra_onboarding_source")
                ParameterFactory.of(source as OnboardingSource)
            }

            // Builds an open polymorphic descriptor with no type parameters, filled by a
            // SerializerLambda over this serializer, then wraps it with the serializer's base
            // class in a ContextDescriptor.
            10 -> {
                val serializer = target as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.open,
                    arrayOf<DescriptorType>(),
                    SerializerLambda(serializer, 28)
                )
                ContextDescriptor(descriptor, serializer.baseClass)
            }

            // Converts 32 dp to pixels; at a density of 2.75 this gives 88.0.
            14 -> (target as IconSizeProvider).context.resources.displayMetrics.density * 32.0f

            15 -> {
                // Resolves the eight string resources through the provider's context, and the list
                // keeps this order.
                val provider = target as LabelsProvider
                listOf(
                    2131953993, 2131952733, 2131953596, 2131953786,
                    2131953532, 2131952367, 2131953169, 2131953454
                ).map { labelId -> provider.context.getString(labelId) }
            }

            // Updates the stored last app start only when compareWith reports now above it, so an
            // equal or lower reading leaves it unchanged.
            16 -> {
                val recorder = (target as SessionTracker).recorder
                val now = Clocks.system.now()
                val settings = recorder.settings as SettingsStore
                if (now.compareWith(settings.appLastStart) > 0) {
                    settings.appLastStart = now
                }
                Unit
            }

            // Reading value forces the lazy model into being before load runs on it.
            17 -> (((target as OverviewScreen).modelLazy as LazyValue).value as OverviewModel).load()

            // True when any checked state is true; an empty list gives false.
            18 -> (target as ChecklistState).checkedStates.any { it as Boolean }

            19 -> (target as DeferredValue).get()

            20 -> {
                val descriptor = target as BuiltDescriptor
                DescriptorHashing.hashOf(descriptor, descriptor.typeParameterDescriptors)
            }

            // Builds the helper from the factory's context, name and callback and applies the
            // write-ahead logging flag before handing it out.
            21 -> {
                val factory = target as OpenHelperFactory
                val helper: SQLiteOpenHelper =
                    DatabaseOpenHelper(factory.context, factory.name, RefHolder(17), factory.callback)
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                helper
            }

            // Runs the card's click listener with the card as the clicked view; with no listener
            // nothing happens.
            22 -> {
                val card = target as ClickableCard
                card.clickListener?.onClick(card)
                Unit
            }

            // Binds the fragment's view by looking up its five children in order; missingId always
            // holds the id being searched, so the exception names the first one absent, e.g. a
            // missing scrollView names R.id.scrollView and no later lookup runs.
            23 -> {
                val view = (target as MonthlyLogFragment).requireView()
                var missingId = R.id.graphContainer
                val graphContainer = ViewLookup.findChildViewById(view, R.id.graphContainer) as MonthlyChartView?
                if (graphContainer != null) {
                    missingId = R.id.monthlyItems
                    val monthlyItems = ViewLookup.findChildViewById(view, R.id.monthlyItems) as LinearLayout?
                    if (monthlyItems != null) {
                        missingId = R.id.overlayLayout
                        val overlayLayout = ViewLookup.findChildViewById(view, R.id.overlayLayout) as View?
                        if (overlayLayout != null) {
                            missingId = R.id.scrollView
                            val scrollView = ViewLookup.findChildViewById(view, R.id.scrollView) as NestedScrollView?
                            if (scrollView != null) {
                                missingId = R.id.widgetItems
                                val widgetItems = ViewLookup.findChildViewById(view, R.id.widgetItems) as LinearLayout?
                                if (widgetItems != null) {
                                    return MonthlyLogBinding(
                                        view as ConstraintLayout, graphContainer, monthlyItems,
                                        overlayLayout, scrollView, widgetItems
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            25 -> {
                (target as PromptViewModel).actions.offer(PromptDismissed.instance)
                Unit
            }

            26 -> (target as NodeState).current()

            27 -> {
                (target as ResourceHandle).close()
                Unit
            }

            28 -> RemoteActions.convert(target as RemoteAction)

            else -> null
        }
        return null
}
