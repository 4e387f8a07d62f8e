package buffer.io;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

    /**
     * @param sink the buffer to read into.
     * @param byteCount the number of bytes to read.
     */
    long readToBuffer(long byteCount, Buffer sink);

    /** Returns the timeout for this source. */
    Timeout timeout();
}
