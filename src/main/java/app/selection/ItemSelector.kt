package app.selection

import app.ui.toggle.Checkable
import app.sound.MetadataLoader
import checkable.CheckAction
import checkable.ItemUpdater
import com.dorbenor.app.ui.model.SoundUiItem

/**
 * Applies a tap on a checkable item to the groups that [selectables] holds when the tap comes,
 * through [stateChangeAction] (CheckAction: one checked item a group; ToggleAction: flips it).
 */
class ItemSelector(
    val selectables: () -> Map<*, Collection<Checkable>>,
    val stateChangeAction: ItemUpdater
) {
    /** A selector whose screen holds its own [items] (the free sounds sheet): one item checked at a time. */
    constructor() : this({ emptyMap<Any?, Collection<Checkable>>() }, CheckAction())

    /** A selector whose groups each apply their own action from [actions] (a group missing there checks one item). */
    constructor(actions: Map<*, ItemUpdater>, selectables: () -> Any?) : this(
        { @Suppress("UNCHECKED_CAST") (selectables() as Map<*, Collection<Checkable>>) }, CheckAction()
    ) {
        this.actions = actions
    }

    /** The action of each group, where groups differ. */
    var actions: Map<*, ItemUpdater> = emptyMap<Any?, ItemUpdater>()

    /** The items that the screen lists. */
    var items: List<SoundUiItem> = emptyList()

    /** Loads the items' titles and artwork. */
    var soundUiUtil: MetadataLoader? = null

    fun toggle(item: Checkable, group: Any?) {
        @Suppress("UNCHECKED_CAST")
        val groups = selectables() as MutableMap<Any?, Collection<Checkable>>
        with(actions[group] ?: stateChangeAction) { groups.apply(item, group) }
    }

    /** A tap on [item] of [group]: as [toggle]. */
    fun select(item: Checkable, group: Any?) = toggle(item, group)
}
