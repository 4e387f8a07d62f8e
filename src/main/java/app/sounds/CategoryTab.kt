package app.sounds

/**
 * A tab of a sounds screen's category selector: the option chip of SoundsComposables.OptionList (its
 * category, whether it shows the progress mark, and its label).
 */
typealias CategoryTab = app.model.OptionItem
