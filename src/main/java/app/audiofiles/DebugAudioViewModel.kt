/*
 * Backs a debug screen for recorded audio files. On creation it seeds AudioFilesState with the two
 * save-audio preferences, the files found in the recordings directory, its free space and its
 * path. Clicking a file emits it through sessionState; deleting one removes it from disk and from
 * the list, then re-reads free space. The checkbox handlers write the preference and mirror it in
 * the state, and onFileClick and onDeleteFile just forward to the click and delete handlers.
 */
package app.audiofiles

import androidx.lifecycle.ViewModel

import events.SingleLiveEvent
import app.recording3.RecordingFileStore
import app.settings.SleepSoundSource
import app.audiofiles.AudioFilesState as FileStore

import java.io.File

class DebugAudioViewModel(
    private val prefs: SleepSoundSource,
    private val debugAudioFileManager: RecordingFileStore,
) : ViewModel(), DebugAudioActions, LocalViewModelFactory {

    val sessionState = SingleLiveEvent<File>()
    val fileStore: FileStore = FileStore(13)

    init {
        fileStore.nightSaveEnabled.value = prefs.saveAudioFromNightScreen
        fileStore.waveSaveEnabled.value = prefs.saveAudioFromWaveScreen
        // A missing directory, or listFiles returning null, leaves the list empty.
        fileStore.files.addAll(debugAudioFileManager.recordingsDir?.listFiles()?.toList() ?: emptyList())
        // -1 marks free space as unknown when there is no recordings directory.
        fileStore.freeSpace.longValue = debugAudioFileManager.recordingsDir?.freeSpace ?: -1L
        fileStore.rootPath.value = debugAudioFileManager.recordingsDir?.absolutePath ?: "no root?!"
    }

    override fun onFileClicked(file: File) {
        // postValue hands the clicked file to observers of sessionState.
        sessionState.postValue(file)
    }

    override fun onDeleteFileClicked(file: File) {
        file.delete()
        fileStore.files.remove(file)
        val dir = debugAudioFileManager.recordingsDir
        // Free space is read again so the display shows the space freed by the delete.
        fileStore.freeSpace.longValue = dir?.freeSpace ?: -1L
    }

    override fun onSaveAudioFilesNightScreenCheckChanged(checked: Boolean) {
        prefs.saveAudioFromNightScreen = checked
        fileStore.nightSaveEnabled.value = checked
    }

    override fun onSaveAudioFilesWaveScreenCheckChanged(checked: Boolean) {
        prefs.saveAudioFromWaveScreen = checked
        fileStore.waveSaveEnabled.value = checked
    }

    override fun onFileClick(file: File) = onFileClicked(file)

    override fun onDeleteFile(file: File) = onDeleteFileClicked(file)
}
