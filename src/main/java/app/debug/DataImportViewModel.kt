package app.debug

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.reset.CacheTokenBus
import app.calendar2.LocalDateCache
import app.chart.jobs.DemoDataLoader
import app.concurrency.ContextProvider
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * FileLoadJob reads contentProvider, csvTinyParser and restoreDbUseCase from here and writes
 * parsedSessions.
 */
class DataImportViewModel(
    val contentProvider: ContextProvider,
    val csvTinyParser: CsvReader,
    private val db: AppDatabase,
    private val demoDb: DemoDataLoader,
    private val debugDataImport: SleepSessionSaver,
    private val resetCacheBridge: CacheTokenBus,
    private val settings: SleepSoundSource,
    private val selectedSessionStore: LocalDateCache,
    private val generateRandomDataUseCase: DemoDataSeeder,
    val restoreDbUseCase: BackupRestorer
) : ViewModel(), DataManagementEventHandler, Lifecycle {

    private val eventChannel = SingleLiveEvent<Any>()

    val eventFlow: SingleLiveEvent<Any> = eventChannel
    // Data
    val uiState = DataManagementUiState()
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

    /**
     * The file picked in DebugImportFragment (null when the picker was cancelled) becomes the
     * selected file, and its CSV sleep sessions are parsed off the main thread (FileLoadJob mode 0).
     */
    fun debugImport(uri: Uri?) {
        if (uri == null) return
        selectedFileUri = uri
        viewModelScope.launch(Dispatchers.IO) { FileLoadJob(this@DataImportViewModel, uri, 0).invokeSuspend() }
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
