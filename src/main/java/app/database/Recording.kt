/*
 * Holds one stored sleep recording and converts its segment list to and from the bytes kept in
 * segments. encodeSegments turns the segments into JSON, gzips it and encrypts it with the given
 * AesCipher, and decodeSegments runs the same steps in reverse. Both sides therefore need ciphers
 * set up with the same key and the same JsonFactory settings. The class is also Parcelable,
 * writing its fields in a fixed order for CREATOR to read back.
 */
package app.database

import android.os.Parcel
import android.os.Parcelable
import app.chartmodel.SleepSegment
import app.datetime.DateFormats
import app.json.JsonFactory
import app.logging.AppLogger
import app.parcel.RecordingParcelCreator
import com.dorbenor.app.component.data.EncryptionException
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.SourceType
import compression.AesCipher
import compression.BestCompressionGzipStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import kotlinx.serialization.builtins.ListSerializer

data class Recording(
    val sleepSessionId: Long,
    val referenceDate: Long,
    val startTime: Double,
    val endTime: Double,
    val devicePlacement: DevicePlacement,
    val deviceType: String,
    val sourceType: SourceType,
    val modelVersion: Int,
    // Encrypted, gzip-compressed JSON list of sleep segments.
    val segments: ByteArray,
    val id: Long,
) : Parcelable {
    fun decodeSegments(jsonBridge: JsonFactory, dataEncryptor: AesCipher): List<SleepSegment> {
        // An empty array decodes to an empty list without touching the cipher.
        if (segments.isEmpty()) {
            return emptyList()
        }
        return try {
            val decodedBytes =
                try {
                    dataEncryptor.decryptCipher.doFinal(segments)
                } catch (e: Exception) {
                    throw EncryptionException()
                }
            val jsonString =
                GZIPInputStream(ByteArrayInputStream(decodedBytes)).bufferedReader(Charsets.UTF_8).use { reader ->
                    reader.readText()
                }
            jsonBridge.json.decodeFromString(ListSerializer(SleepSegment.serializer()), jsonString)
        } catch (error: Throwable) {
            // The EncryptionException thrown above is also caught here. A wrong key, corrupt gzip
            // data and bad JSON therefore all end as a logged error and an empty list, the same
            // result as having no segments.
            AppLogger.error("Failed to obtain sleep segments from data: $error", error)
            emptyList()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recording> = RecordingParcelCreator(7)

        fun encodeSegments(
            segmentData: List<SleepSegment>,
            jsonBridge: JsonFactory,
            dataEncryptor: AesCipher,
        ): ByteArray {
            val jsonString =
                jsonBridge.json.encodeToString(
                    ListSerializer(SleepSegment.serializer()),
                    segmentData,
                )
            val byteStream = ByteArrayOutputStream(jsonString.length)
            // use closes the writer and with it the gzip stream, which then writes the gzip
            // trailer. toByteArray must come after this, or the trailer would be missing from the
            // data.
            BestCompressionGzipStream(byteStream).bufferedWriter(Charsets.UTF_8).use {
                it.write(jsonString)
            }
            val gzipData = byteStream.toByteArray()
            return try {
                // Unlike in decodeSegments, a failure here reaches the caller as
                // EncryptionException.
                dataEncryptor.encryptCipher.doFinal(gzipData)
            } catch (e: Exception) {
                throw EncryptionException()
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Fields are written in a fixed order, with enums written by name. CREATOR must read them
        // back in the same order and with the same types.
        parcel.writeLong(sleepSessionId)
        parcel.writeLong(referenceDate)
        parcel.writeDouble(startTime)
        parcel.writeDouble(endTime)
        parcel.writeString(devicePlacement.name)
        parcel.writeString(deviceType)
        parcel.writeString(sourceType.name)
        parcel.writeInt(modelVersion)
        parcel.writeByteArray(segments)
        parcel.writeLong(id)
    }

    override fun toString(): String {
        val refDateStr = DateFormats.timestampFormat.format(referenceDate)
        // Only the byte count of segments is printed, not its encrypted contents.
        val segmentsLen = segments.size
        return "Recording(" +
            "id=$id" +
            ", sleepSessionId=$sleepSessionId" +
            ", referenceDate=$referenceDate($refDateStr)" +
            ", startTime=$startTime" +
            ", endTime=$endTime" +
            ", devicePlacement=$devicePlacement" +
            ", deviceType='$deviceType'" +
            ", sourceType=$sourceType" +
            ", modelVersion=$modelVersion" +
            ", segmentsLen=$segmentsLen" +
            ")"
    }
}
