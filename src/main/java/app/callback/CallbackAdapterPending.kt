// Branches of CallbackAdapter whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// (10: moved back into CallbackAdapter, its creator app/settings2/SettingsContentLambda.kt is built; the receiver is the
// gentle awakening screen's SoundsNavigator)
// 17: app/lambda2/SoundScapeSearchBarLambda.java
// (their bodies use names no built file holds: soundselection.*, appsettings.AlarmSettings, editing.*; the
// metadata lines shared with kinds 9 and 14 are here too)
package app.callback

import appsettings.AlarmSettings
import appsettings.AppSettingsStore
import com.dorbenor.app.model.SoundCategory
import editing.EditViewModel
import editing.TitleActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import soundselection.SoundSelectionActions
import soundselection.SoundSelectionViewModel

class CallbackAdapterPending(
    val receiver: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    // Reflection metadata entries of CallbackAdapter's companion object for these kinds
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            10                -> SoundSelectionActions::class.java
            17                -> TitleActions::class.java
            else -> throw IllegalArgumentException("No entry for kind $kind")
        }
        fun nameOf(kind: Int): String = when (kind) {
            9, 10, 14         -> "onOptionCategoryClicked"
            17                -> "onTitleChanged"
            else -> throw IllegalArgumentException("No entry for kind $kind")
        }
        fun signatureOf(kind: Int): String = when (kind) {
            9, 10, 14         -> "onOptionCategoryClicked(Lcom/dorbenor/app/model/SoundCategory;)V"
            17                -> "onTitleChanged(Ljava/lang/String;)V"
            else -> throw IllegalArgumentException("No entry for kind $kind")
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> {
                val vm = receiver as SoundSelectionActions as SoundSelectionViewModel
                val cat = p1 as SoundCategory
                val sel = vm.selection
                sel.categoryState.setValue(cat)
                if (vm.selection.needsRefresh(cat)) {
                    vm.refresh()
                }
                // Persist selected category
                val settings = vm.settings
                // The selection is persisted on every click, whether or not a refresh ran.
                val alarmSettings = AlarmSettings.fromSelection(sel.sounds, sel.category())
                (settings as AppSettingsStore).saveAlarmSettings(alarmSettings)
            }
            17 -> {
                val t = p1 as String
                val vm = receiver as TitleActions as EditViewModel

                vm.state.title.setValue(t)
                vm.state.setModified(true)
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
        return Unit
    }
}
