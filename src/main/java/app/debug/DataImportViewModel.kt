package app.debug

import android.net.Uri
import android.os.Process
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.reset.CacheTokenBus
import app.calendar2.LocalDateCache
import app.chart.jobs.DemoDataLoader
import app.base.ContextHolder as ContextProvider
import app.core.BackupRestorer
import app.core.DemoDataSeeder
import app.core.RandomDataRequest
import events.SingleLiveEvent
import app.flow2.Lifecycle
import app.settings.SleepSoundSource
import app.sleep2.SleepSessionData
import app.sleep2.SleepSessionSaver
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.usecase.GenerateRandomDataUseCase.GenerateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * FileLoadJob reads contentProvider, csvTinyParser and restoreDbUseCase from here and writes
 * parsedSessions.
 */
class DataImportViewModel(
    val contentProvider: ContextProvider,
    val csvTinyParser: CsvReader,
    val db: AppDatabase,
    val demoDb: DemoDataLoader,
    private val sessionSaver: SleepSessionSaver,
    val resetCacheBridge: CacheTokenBus,
    val settings: SleepSoundSource,
    val selectedSessionStore: LocalDateCache,
    private val generateRandomDataUseCase: DemoDataSeeder,
    val restoreDbUseCase: BackupRestorer
) : ViewModel(), DataManagementEventHandler, Lifecycle {

    private val eventChannel = SingleLiveEvent<Any>()

    val eventFlow: SingleLiveEvent<Any> = eventChannel
    // Data
    @JvmField
    val uiState = DataManagementUiState(0)
    var selectedFileUri: Uri? = null
    var parsedSessions: ArrayList<SleepSessionData>? = null


    fun createGenerateRequest(
        numberOfDays: Int,
        forceEventy: GenerateType? = null
    ): RandomDataRequest {

        // Each !! throws NullPointerException if that LiveData has no value yet, so all five flags
        // must be set before a request is built.
        val isNotifying = uiState.isNotifying.value!!
        val isSyncing = uiState.isSyncing.value!!

        val hasEventy = uiState.isEnabled.value!!

        // A generator type is None when its flag is off; otherwise forceEventy overrides Random.
        // The same forceEventy drives both event and heart data.
        val genEventy = if (!hasEventy) {
            GenerateType.None
        } else {
            forceEventy ?: GenerateType.Random
        }

        val hasHeart = uiState.isVisible.value!!

        val genHeart = if (!hasHeart) {
            GenerateType.None
        } else {
            forceEventy ?: GenerateType.Random
        }

        val isLoading = uiState.isLoading.value!!

        val request = RandomDataRequest(
            numberOfDays,
            isNotifying,
            isSyncing,
            genEventy,
            genHeart,
            isLoading
        )

        return request
    }

    /** What the screen's picker was opened for: FileLoadJob's mode, 0 a CSV of sleep sessions, 1 a backup. */
    private var pickMode = 0

    /**
     * The file picked in DebugImportFragment (null when the picker was cancelled) becomes the
     * selected file, and is read off the main thread: a CSV's sleep sessions are parsed for Import
     * (FileLoadJob mode 0), a backup is inspected for Restore (mode 1).
     */
    fun debugImport(uri: Uri?) {
        if (uri == null) return
        selectedFileUri = uri
        viewModelScope.launch(Dispatchers.IO) { FileLoadJob(this@DataImportViewModel, uri, pickMode).invokeSuspend() }
    }

    /** The outcome of the last import, for the screen's toasts. */
    val debugDataImport = MutableLiveData<DebugImportResult?>()

    /** Saves the parsed sessions (none when the file failed to parse), once, and posts what was saved. */
    suspend fun importParsedSessions() {
        val sessions = parsedSessions ?: return
        parsedSessions = null
        val report = try {
            sessionSaver.saveSessions(sessions) { saved -> SessionProgressLambda(this, 1).invoke(saved, sessions.size) }
            ImportReport("CSV", sessions.size, null)
        } catch (e: Exception) {
            ImportReport("CSV", sessions.size, e.message ?: e.toString())
        }
        showError(uiState, report.summaryText())
        debugDataImport.postValue(DebugImportResult(null, report))
    }

    /** Generates [numberOfDays] demo nights into the database, [forceEventy] overriding the extras' chance. */
    private fun generate(numberOfDays: Int, forceEventy: GenerateType?) {
        val request = createGenerateRequest(numberOfDays, forceEventy)
        viewModelScope.launch(Dispatchers.IO) {
            val count = generateRandomDataUseCase.countGeneratedNights(request, progress())
            showError(uiState, "Done\nSessions:$count")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun progress() = SessionProgressLambda(this, 0) as (Int, Int) -> Unit

    override fun onKillToRestartClicked() = Process.killProcess(Process.myPid())

    @Suppress("UNCHECKED_CAST")
    override fun onEraseDbClicked() {
        viewModelScope.launch(Dispatchers.IO, block = DatabaseResetCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    // A preset generates as many nights as its number, each with every extra.
    override fun onPresetClicked(index: Int) = generate(index, GenerateType.EveryRecord)

    override fun onGenerateDataClicked() {
        val numberOfDays = uiState.durationText.value.toIntOrNull() ?: return
        generate(numberOfDays, null)
    }

    override fun onGenerateMergeableSessionsClicked() {
        val request = createGenerateRequest(uiState.durationText.value.toIntOrNull() ?: return)
        viewModelScope.launch(Dispatchers.IO) {
            val count = generateRandomDataUseCase.generateAndCountSessions(request, progress())
            showError(uiState, "Done\nSessions:$count")
        }
    }

    // The files are picked on the screen (DebugImportFragment, which observes eventFlow), which hands them to debugImport.
    override fun onSelectCsvFileClicked() {
        pickMode = 0
        eventChannel.send(pickMode)
    }

    override fun onImportCSVFileClicked() {
        viewModelScope.launch(Dispatchers.IO) { importParsedSessions() }
    }

    override fun onSelectBackupFileClicked() {
        pickMode = 1
        eventChannel.send(pickMode)
    }

    // After a restore, in either outcome, only the kill-to-restart button is left.
    @Suppress("UNCHECKED_CAST")
    override fun onRestoreBackupFileClicked() {
        viewModelScope.launch(Dispatchers.IO, block = DatabaseResetCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    companion object {
        @JvmStatic
        fun showLoading(ui: DataManagementUiState, text: String) {
            ui.isImporting.value = true
            ui.nameText.value = text
        }

        @JvmStatic
        fun showError(ui: DataManagementUiState, text: String) {
            ui.isImporting.value = false
            ui.nameText.value = text
        }
    }
}
