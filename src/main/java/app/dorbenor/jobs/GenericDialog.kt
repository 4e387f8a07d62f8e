package app.dorbenor.jobs

import app.ui.common.DialogDef

/**
 * Shows any DialogDef without needing a dedicated dialog state type.
 */
data class GenericDialog(val def: DialogDef) : DialogState {
    /** The same dialog, under the name the screen reads. */
    val definition: DialogDef get() = def
}
