package buffer.io;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {

    /** Removes [byteCount] bytes from [source] and appends them to this sink. */
    void writeFromBuffer(long byteCount, Buffer source);

    /** Pushes all buffered bytes to their final destination. */
    void flush();

    /** Returns the timeout for this sink. */
    Timeout timeout();

    /**
     * Declared without IOException, which narrows Closeable.close for all implementations.
     */
    void close();
}
