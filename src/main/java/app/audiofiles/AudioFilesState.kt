package app.audiofiles

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File

/**
 * The audio files screen's state (DebugAudioViewModel, made by [kind] 13): the two recording switches, the saved
 * files, the free space of their folder and its path. SettingsPage reads the switches and the path under its own
 * names.
 */
class AudioFilesState(kind: Int) {
    val nightSaveEnabled: MutableState<Boolean> = mutableStateOf(false)
    val waveSaveEnabled: MutableState<Boolean> = mutableStateOf(false)
    val files: SnapshotStateList<File> = mutableStateListOf()
    val freeSpace: MutableLongState = mutableLongStateOf(0L)
    val rootPath: MutableState<String> = mutableStateOf("")

    val saveAudioFilesNightScreen: MutableState<Boolean> get() = nightSaveEnabled
    val saveAudioFilesWaveScreen: MutableState<Boolean> get() = waveSaveEnabled
    val infoText: MutableState<String> get() = rootPath
}
