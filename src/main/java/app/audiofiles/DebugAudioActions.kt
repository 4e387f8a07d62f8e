package app.audiofiles

import java.io.File

/** What the audio files screen's rows ask of DebugAudioViewModel. */
interface DebugAudioActions {
    fun onFileClicked(file: File)

    fun onDeleteFileClicked(file: File)
}

/** What SettingsPage, the audio files screen, asks of its view model: the two switches and the rows. */
interface LocalViewModelFactory {
    fun onSaveAudioFilesNightScreenCheckChanged(checked: Boolean)

    fun onSaveAudioFilesWaveScreenCheckChanged(checked: Boolean)

    fun onFileClick(file: File)

    fun onDeleteFile(file: File)
}
