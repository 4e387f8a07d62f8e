package app.recording;

import audio.AudioFormat2;
import common.StringResources;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FileAlreadyExistsException;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * Coroutine body that writes the samples to a new .m4a file named from the timestamp and returns
 * that file.
 */
public final class RecordingSaver extends lr.i_2 implements Function2 {
    public final SoundRecordingStore store;
    public final long timestamp;
    public final List wavSamples;
    public final AudioFormat2 wavOutputSink;

    public RecordingSaver(SoundRecordingStore soundRecordingStore, long timestamp, List wavSamples, AudioFormat2 wavOutputSink, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = soundRecordingStore;
        this.timestamp = timestamp;
        this.wavSamples = wavSamples;
        this.wavOutputSink = wavOutputSink;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RecordingSaver(this.store, this.timestamp, this.wavSamples, this.wavOutputSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingSaver) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown before any file work starts.
            ResultKt.throwOnFailure(obj);
            SoundRecordingStore soundRecordingStore = this.store;
            String fileName = soundRecordingStore.namingConfig.buildFileName(".m4a", this.timestamp);
            File file = StringResources.resolveFile(soundRecordingStore.namingConfig, soundRecordingStore.storageRoot, fileName);
            file.getParentFile().mkdirs();
            // An existing file is never overwritten; the coroutine fails with
            // FileAlreadyExistsException instead.
            if (file.exists()) {
                throw new FileAlreadyExistsException(file, null, null);
            }
            try {
                soundRecordingStore.encodeToFile(this.wavSamples, file, this.wavOutputSink.getSampleRate());
                return file;
            } catch (Throwable th) {
                Timber.e(th);
                return file;
            }
        } catch (Throwable thrown) {
            // Checked exceptions propagate unwrapped, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
