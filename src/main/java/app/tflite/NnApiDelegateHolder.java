/*
 * Wraps a TensorFlow Lite NNAPI delegate so that its native handle can be read only while the
 * wrapped implementation is set.
 */
package app.tflite;

import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.nnapi.NnApiDelegate;
import org.tensorflow.lite.nnapi.NnApiDelegateImpl;

public final class NnApiDelegateHolder implements Delegate, AutoCloseable {
    public NnApiDelegateImpl delegate;
    public boolean closed;
    public NnApiDelegate.Options options;

    @Override // java.lang.AutoCloseable
    public final void close() {
        NnApiDelegateImpl nnApiDelegateImpl = this.delegate;
        // Closing twice is harmless: the field is cleared, so a second call only sets the flag.
        if (nnApiDelegateImpl != null) {
            nnApiDelegateImpl.close();
            this.delegate = null;
        }
        this.closed = true;
    }

    @Override // org.tensorflow.lite.Delegate
    public final long getNativeHandle() {
        NnApiDelegateImpl nnApiDelegateImpl = this.delegate;
        if (nnApiDelegateImpl != null) {
            return nnApiDelegateImpl.getNativeHandle();
        }
        // The closed flag picks the message, telling access after close apart from access before
        // the implementation is set.
        throw new IllegalStateException(this.closed ? "Should not access delegate after delegate has been closed." : "Should not access delegate before interpreter has been constructed.");
    }
}
