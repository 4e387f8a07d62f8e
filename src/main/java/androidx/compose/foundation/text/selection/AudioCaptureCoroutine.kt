/*
 * A coroutine body class with three separate jobs, one per constructor, and the constructor's
 * value in a_3 picks the job. Job 0 maps a requested text range through a transformation and
 * pushes it to a selection manager. Job 1 reads an AudioRecord in a loop, timestamps each buffer,
 * writes it to a file, tracks silence and hands the buffer to a listener, yielding between reads.
 * Job 2 exports audio, writes a CSV of volume points, logs the classifications and inserts a
 * recording. All three jobs use b as the resume label, and they reuse the same fields for
 * different captured values. invoke builds a fresh copy with create and then runs invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.*
import android.media.AudioRecord
import androidx.compose.material3.d2_2
import androidx.compose.ui.text.input.u_2
import androidx.compose.ui.text.TextRange
import buffers.BufferTime
import app.audio.AudioRecorder
import com.caltevex.audio.AudioIoException
import concurrent.Coroutines
import concurrent.Scope
import continuation.ContinuationHandle
import files.FileLocations
import levels.VolumeBuffer
import logging.Log
import ordering.Comparators
import recording.RecordingSaver
import app.recording.SoundClassification
import app.recording.SoundRecording
import app.recording.VolumePoint
import app.recording.SoundRecordingStore
import suspending.SuspendBlock
import timing.FrameTime
import timing.TimeReference
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Date
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt
import lr.raw
import lr.throwOnFailure

/**
 * Three suspend blocks sharing one class; [a_3] selects the body that runs.
 */
class s2_2 : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Resume label. It is 0 on the first run and 1 or 2 after a suspension point. Any other value
     * makes invokeSuspend throw, and job 2 is the only one that accepts 2.
     */
    @JvmField
    var b: Int = 0

    /**
     * Set once by the constructor that builds the object: 0 for the text range job, 1 for audio
     * capture and 2 for saving. create and invokeSuspend branch on it.
     */
    @JvmField
    val a_3: Int

    /**
     * e, f, i and s hold captured arguments, and their types depend on a_3. The casts in create
     * and invokeSuspend must match the constructor that filled them, or they throw
     * ClassCastException.
     */
    @JvmField
    val e: Any?

    @JvmField
    val f: Any?

    @JvmField
    val i: Any?

    @JvmField
    val c: Long

    /**
     * For job 0 this is the transformation, for job 1 the start Date and for job 2 the
     * classification list.
     */
    @JvmField
    val s: Any?

    @JvmField
    var d: Any? = null

    /**
     * Constructor for job 1. d stays null here, and create fills it with the incoming value that
     * the loop later reads as its Scope.
     */
    constructor(
        record: AudioRecord,
        buffer: ByteBuffer,
        recorder: AudioRecorder,
        l: Long,
        date: Date,
        completion: ContinuationHandle
    ) : super(2, completion) {
        a_3 = 1
        e = record
        f = buffer
        i = recorder
        c = l
        s = date
    }

    /**
     * Builds a new object with the same captured values for the given completion. Job 1 is the
     * only one that stores the incoming value, putting it in d. Jobs 0 and 2 copy this object's d
     * instead.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        when (a_3) {
            0 -> {
                return s2_2(
                    d as r_2,
                    e as String,
                    c,
                    f as TextRange,
                    i as w2_2,
                    s as u_2,
                    completion
                )
            }
            1 -> {
                val lambda = s2_2(e as AudioRecord, f as ByteBuffer, i as AudioRecorder, c, s as Date, completion)
                lambda.d = value
                return lambda
            }
            else -> {
                return s2_2(
                    d as RecordingSaver,
                    c,
                    e as ArrayList<*>,
                    f as TimeReference,
                    i as ArrayList<*>,
                    s as ArrayList<*>,
                    completion
                )
            }
        }
    }

    /**
     * Entry point: builds a fresh copy with create and starts it at label 0 with a Unit result. o1
     * must be a ContinuationHandle.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as ContinuationHandle) as s2_2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns COROUTINE_SUSPENDED when a call inside suspended. On resume, result holds that
     * call's outcome, and throwOnFailure rethrows it if it failed.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        when (a_3) {
            0 -> {
                val transformation = s as u_2
                val text = e as String
                val manager = i as w2_2
                val suspended = COROUTINE_SUSPENDED
                val rangeResult: Any?
                if (b != 0) {
                    if (b != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    rangeResult = result
                } else {
                    result.throwOnFailure()
                    val registrar = d as r_2
                    // The label is set before the call, so a resume after suspension enters the
                    // label 1 branch above.
                    b = 1
                    val source = registrar as x_2
                    val range = c
                    // Empty text, or a range for which TextRange.c holds, skips the request. The value
                    // is then null and the selection is left alone.
                    val value = if (text.length != 0 && !TextRange.c(range)) {
                        val request = w_2(range, source, text, null)
                        // The request runs in the context held by source.a, and this object is the
                        // continuation it resumes.
                        Coroutines.runWithContext(source.a, v_2(source, request, null), this)
                    } else {
                        null
                    }
                    if (value === suspended) {
                        return suspended
                    }
                    rangeResult = value
                }
                // A null range, from a skipped or empty request, leaves everything unchanged and
                // ends with Unit.
                val range = rangeResult as TextRange?
                if (range != null) {
                    // packed holds start in the high 32 bits and end in the low 32. For
                    // 0x0000000300000007 that is start 3 and end 7. Each is passed through
                    // transformation.j, then repacked by r_2.b.
                    val packed = range.a
                    val mapped = androidx.compose.ui.text.r_2.b(
                        transformation.j((packed shr 32).toInt()),
                        transformation.j((packed and 0xffffffffL).toInt())
                    )
                    // The two manager checks compare against the text and transformation this job
                    // captured, so a result that arrives after either has changed is dropped.
                    if (!TextRange.a(mapped, f as TextRange) &&
                        manager.m().a.b == text && transformation === manager.b
                    ) {
                        manager.c.invoke(w2_2.e(manager.m().a, mapped))
                        // manager.v is set only after manager.c has received the new value.
                        manager.v = TextRange(mapped)
                    }
                }
                return Unit
            }
            // Job 1: capture loop. It resumes only at label 1, after yieldNow.
            1 -> {
                val record = e as AudioRecord
                val recorder = i as AudioRecorder
                val buffer = f as ByteBuffer
                val scope = d as Scope
                val suspended = COROUTINE_SUSPENDED
                if (b != 0) {
                    if (b != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                }
                // Each pass reads one buffer. The loop ends once the scope is no longer active.
                while (Coroutines.isActive(scope)) {
                    (buffer as Buffer).position(0)
                    // Read mode 0 is AudioRecord.READ_BLOCKING, so the call waits for capacity
                    // bytes.
                    val read = record.read(buffer, buffer.capacity(), 0)
                    // A negative count is an AudioRecord error code, and it is thrown wrapped in
                    // AudioIoException.
                    if (read < 0) {
                        throw AudioIoException(read)
                    }
                    val date = s as Date
                    val timestamp = recorder.timestamp
                    // Timebase 0 is AudioTimestamp.TIMEBASE_MONOTONIC. The recorder's timestamp
                    // object is filled in place, and the method's return value is ignored.
                    record.getTimestamp(timestamp, 0)
                    val nanoTime = timestamp.nanoTime
                    val framePosition = timestamp.framePosition
                    val sampleRate = record.format.sampleRate
                    val time = date.time
                    // Converts monotonic nanos since c to milliseconds, then offsets them from the
                    // start Date. For example, c = 1_000_000_000 and nanoTime = 3_500_000_000 give
                    // 2500 ms, and with date.time 10_000 the buffer time is 12_500.
                    val elapsedMs = (nanoTime - c) / 1000000L
                    val frameTime = FrameTime(nanoTime, sampleRate, framePosition)
                    val bufferTime = BufferTime(elapsedMs + time, frameTime)
                    // If the scope was cancelled during the read, the rest of the pass is skipped
                    // and the loop condition then exits.
                    if (!Coroutines.isActive(scope)) {
                        continue
                    }
                    (buffer as Buffer).position(0)
                    // A failing write clears recorder.fileWriter, so every later buffer skips
                    // writing. Both paths reset the position so the silence check and listener
                    // read from byte 0.
                    val writer = recorder.fileWriter
                    if (writer != null && Coroutines.isActive(scope)) {
                        try {
                            writer.write(buffer)
                            (buffer as Buffer).position(0)
                        } catch (t: Throwable) {
                            recorder.fileWriter = null
                            (buffer as Buffer).position(0)
                            Log.logger.error("Error during saving audio", t)
                        }
                    }
                    val detector = recorder.silenceDetector
                    if (detector != null) {
                        // The silence check starts only after more than 192000 bytes have been
                        // counted. The count is taken before this buffer is added.
                        if (detector.bytesProcessed > 192000) {
                            // Samples a few 4-byte frames spread over the buffer; all zero counts as silence.
                            val samples = (buffer.remaining() * 0.05f / 4).roundToInt()
                            val last = buffer.remaining() - 1
                            val silent = run sampling@{
                                // Below 40 remaining bytes the sample count rounds to 0, and such
                                // a buffer, or one of at most one byte, counts as not silent.
                                if (samples == 0 || last <= 0) {
                                    return@sampling false
                                }
                                val step = buffer.remaining() / samples
                                for (sample in 0 until samples) {
                                    for (offset in 0 until 4) {
                                        var index = sample * step + offset
                                        if (index > last) {
                                            index = last
                                        }
                                        if (buffer.get(index).toInt() != 0) {
                                            return@sampling false
                                        }
                                    }
                                }
                                true
                            }
                            // Debounce: the first result is only stored. The counter resets when a
                            // result agrees with both the previous result and the current state.
                            // Each result that differs from the state adds one, and at 5 the state
                            // flips, onSilenceChanged gets the new value and the counter clears.
                            if (detector.lastSilent as Boolean? == null) {
                                detector.lastSilent = silent
                            } else if (silent == detector.lastSilent as Boolean? && detector.silent == silent) {
                                detector.changeCount = 0
                            } else if (detector.silent != silent && ++detector.changeCount >= 5) {
                                detector.silent = silent
                                (detector.onSilenceChanged as d2_2).invoke(silent)
                                detector.changeCount = 0
                            }
                            detector.lastSilent = silent
                        }
                        detector.bytesProcessed += buffer.remaining().toLong()
                    }
                    // The listener is skipped if the scope went inactive during this pass.
                    if (Coroutines.isActive(scope)) {
                        val listener = recorder.onBuffer
                        listener?.invoke(buffer, bufferTime)
                    }
                    // The scope is saved in d and the label set to 1 so the resumed call can
                    // rebuild its locals.
                    this.d = scope
                    b = 1
                    // A non-suspended return from yieldNow is treated as Unit, so the loop
                    // continues. A suspended one is returned to the caller.
                    var yielded = Coroutines.yieldNow(this)
                    if (yielded !== COROUTINE_SUSPENDED) {
                        yielded = Unit
                    }
                    if (yielded === suspended) {
                        return suspended
                    }
                }
                // Reached only when the scope is inactive at the loop check.
                return Unit
            }
            else -> {
                val classifications = s as ArrayList<*>
                val saver = d as RecordingSaver
                val suspended = COROUTINE_SUSPENDED
                val exported: Any?
                if (b != 0) {
                    if (b != 1) {
                        if (b != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return Unit
                    }
                    result.throwOnFailure()
                    exported = result
                } else {
                    result.throwOnFailure()
                    val exporter = saver.exporter
                    val audioBuffers = e as ArrayList<*>
                    val reference = f as TimeReference
                    // The label is set before exportAudio so a resume lands in the label 1 branch.
                    b = 1
                    val value = exporter.exportAudio(this.c, audioBuffers, reference, this)
                    if (value === suspended) {
                        return suspended
                    }
                    exported = value
                }
                val file = exported as File
                val exporter = saver.exporter
                val volumeBuffers = i as ArrayList<*>
                val points = ArrayList<VolumePoint>()
                // Keeps every ninth volume buffer: indices 0, 9, 18 and so on. Time is (timestamp
                // - c) / 1000, so a timestamp of c + 4500 gives 4.5.
                for (index in 0..volumeBuffers.lastIndex step 9) {
                    val volumeBuffer = volumeBuffers[index] as VolumeBuffer
                    val time = ((volumeBuffer.timestamp - c) / 1000.0).toFloat()
                    val levels = volumeBuffer.levels
                    points.add(VolumePoint(time, levels.wide, levels.narrow))
                }
                val volumeStore = exporter.volumeStore
                val namer = volumeStore.fileNamer
                // The CSV name comes from the volume store's namer with ".csv" and c. Parent
                // directories are created first.
                val fileName = namer.fileName(".csv", c)
                val csvFile = FileLocations.fileIn(namer, volumeStore.directory, fileName)
                csvFile.parentFile.mkdirs()
                // The file is UTF-8: a header, then one row per point. use closes the writer even
                // when a write throws.
                BufferedWriter(OutputStreamWriter(FileOutputStream(csvFile), Charsets.UTF_8), 8192).use { writer ->
                    writer.write("time,volumeWide,volumeNarrow")
                    writer.newLine()
                    for (point in points) {
                        writer.write("${point.time},${point.volumeWide},${point.volumeNarrow}")
                        writer.newLine()
                    }
                }
                val name = file.name
                // The recording gets the exported audio file's name, not the CSV's.
                val recording = SoundRecording(c, name, classifications)
                val logger = Log.logger
                val builder = StringBuilder()
                builder.append(name)
                builder.append('\n')
                // Logs the file name, then one line per classification in Comparators(10) order. A
                // type id missing from soundTypes prints its label as "null".
                for (item in classifications.sortedWith(Comparators(10))) {
                    val classification = item as SoundClassification
                    val typeId = classification.typeId
                    val type = saver.soundTypes.find(typeId)
                    builder.append("$typeId ${type?.label} ${classification.detail}")
                    builder.append('\n')
                }
                logger.info(builder.toString())
                val repository = saver.repository
                // The label is set to 2 before the insert, so a suspended insert resumes in the
                // finish branch.
                b = 2
                if ((repository as SoundRecordingStore).insert(recording, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }

    /**
     * Constructor for job 0. It takes d, the registrar, directly, because job 0 does not use
     * create's value.
     */
    constructor(
        registrar: r_2,
        text: String,
        l: Long,
        range: TextRange,
        manager: w2_2,
        transformation: u_2,
        completion: ContinuationHandle
    ) : super(2, completion) {
        a_3 = 0
        d = registrar
        e = text
        c = l
        f = range
        i = manager
        s = transformation
    }

    /**
     * Constructor for job 2. c is the base value for the volume point times, the export and the
     * CSV name.
     */
    constructor(
        saver: RecordingSaver,
        l: Long,
        audioBuffers: ArrayList<*>,
        reference: TimeReference,
        volumeBuffers: ArrayList<*>,
        classifications: ArrayList<*>,
        completion: ContinuationHandle
    ) : super(2, completion) {
        a_3 = 2
        d = saver
        c = l
        e = audioBuffers
        f = reference
        i = volumeBuffers
        s = classifications
    }
}
