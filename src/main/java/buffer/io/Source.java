package buffer.io;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

    /**
     * @param sink the buffer to read into.
     * @param byteCount the number of bytes to read.
     */
    long readToBuffer(long byteCount, Buffer2 sink);

    /** Returns the timeout for this source. */
    LoadedUiState timeout();
}
