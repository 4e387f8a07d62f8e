package checkable

/**
 * How a tap changes the checked items of a group (ToggleAction, CheckAction); the ItemUpdater half
 * does the change.
 */
abstract class ItemAction
