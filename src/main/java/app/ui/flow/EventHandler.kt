package app.ui.flow

/** What the dream journal editor (PelleRexEditorScreen) reports; EntryViewModel answers. */
interface EventHandler {
    fun onTextChanged(text: String)
    fun onDoneClicked()
    fun onMicClicked()
    fun onEditDateClicked()
    fun onDateSelected(millis: Long?)
    fun onOpenListClicked()
    fun onUpgradeClicked()
}
