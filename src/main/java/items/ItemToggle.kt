/*
 * Flips an item's enabled flag in the repository, based on the model's current value.
 */
package items

internal suspend fun ItemsViewModel.toggle(item: ItemModel) {
    repository.setEnabled(item.id, !item.isEnabled)
}
