/*
 * Provides saved state in one of two ways, fixed by which constructor built the object. The
 * registry form registers itself in its constructor and saves a snapshot of classes. The activity
 * form returns an empty Bundle.
 */
package app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import androidx.core.os.bundleOf as bundleFromPairs
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import androidx.savedstate.SavedStateRegistry as StateRegistry

/**
 * [StateProvider] with two modes: mode 1 registers itself with the given [StateRegistry] and saves
 * the names of the classes to restore under "classes_to_restore"; mode 0 saves an empty bundle for
 * a [CompatActivity].
 */
class SavedStateRestorer : StateProvider {

    /**
     * 1 means built from a registry and 0 from an activity; the field not used by that mode is
     * null.
     */
    val mode: Int

    val activity: CompatActivity?

    val classes: MutableSet<String>?

    constructor(registry: StateRegistry) {
        mode = 1
        activity = null
        classes = mutableSetOf()
        // Registration comes last, after mode and classes are assigned, so a saveState call from
        // the registry never sees them unset.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: CompatActivity) {
        mode = 0
        this.activity = activity
        classes = null
    }

    override fun saveState(): Bundle {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                // The non-null assertions throw NullPointerException when activity or its delegate
                // is null.
                activity!!.delegate!!
                return bundle
            }
            else -> {
                val initial = emptyMap<String, Any?>()
                // initial is always empty here, so pairs is an empty array and the bundle starts
                // with no entries.
                val pairs: Array<Pair<String, Any?>> = if (initial.isEmpty()) {
                    emptyArray()
                } else {
                    initial.map { it.key to it.value }.toTypedArray()
                }
                val bundle = bundleFromPairs(*pairs)
                // The set is copied into a new list, so later changes to classes do not alter a
                // bundle that was already returned.
                bundle.putStringArrayList("classes_to_restore", ArrayList(classes!!.toList()))
                return bundle
            }
        }
    }

}
