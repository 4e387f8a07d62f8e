package app.ui.flow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.model.DreamTypeBitMap
import com.dorbenor.app.model.DreamType
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/** The dream journal editor's state: text, dream types, date and what the screen shows. */
class PelleRexUiState {
    var text by mutableStateOf("")
    var dreamTypes by mutableStateOf(DreamTypeBitMap(0))
    var isPremium by mutableStateOf(false)
    var micVisible by mutableStateOf(false)
    var isRecording by mutableStateOf(false)
    var listButtonVisible by mutableStateOf(false)
    var dateVisible by mutableStateOf(false)

    /** The date being edited in the picker; null while the picker is closed. */
    var activeDatePicker by mutableStateOf<LocalDate?>(null)
    var selectedDate by mutableStateOf(defaultDate())

    val formatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    val selectedDreamTypes: List<DreamType>
        get() = DreamType.entries.filter { it in dreamTypes }

    /** The picker's day at UTC midnight, as DatePicker counts it. */
    val datePickerDateMillis: Long?
        get() = activeDatePicker?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()

    val dateFormatted: String
        get() = formatter.format(selectedDate)

    fun defaultDate(): LocalDate = LocalDate.now()

    fun toggleDreamType(type: DreamType) {
        val bit = 1 shl type.bitIndex
        dreamTypes = DreamTypeBitMap(if (type in dreamTypes) dreamTypes.mask and bit.inv() else dreamTypes.mask or bit)
    }

    fun dismissDatePicker() {
        activeDatePicker = null
    }
}
