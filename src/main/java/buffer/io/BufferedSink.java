package buffer.io;

import okio.Buffer;
import okio.ByteString;

import java.nio.channels.WritableByteChannel;

/** A {@link Sink} that keeps an internal buffer and offers convenience write methods. */
public interface BufferedSink extends Sink, WritableByteChannel {

    /** Returns this sink's internal buffer. */
    Buffer buffer();

    /**
     * Writes every byte of source. Like the other write methods, it returns a BufferedSink so
     * writes can be chained.
     */
    BufferedSink write(byte[] source);

    /** Removes all bytes from [source] and appends them to this sink. */
    long writeAllFrom(Source source);

    /** Writes a byte to this sink. */
    BufferedSink writeByte(int b);

    /** Writes a short to this sink. */
    BufferedSink writeShort(int s);
    /** Writes an int to this sink. */
    BufferedSink writeInt(int i);

    /** Encodes [string] in UTF-8 and writes it to this sink. */
    BufferedSink writeUtf8(String string);

    /** Writes [byteString] to this sink. */
    BufferedSink writeByteString(ByteString byteString);

    /** Writes [v] to this sink as decimal text. */
    BufferedSink writeDecimalLong(long v);

    /** Writes bytes from [source] using [offset]. */
    BufferedSink writeBytesAt(int offset, byte[] source);

    /** Writes all buffered data to the underlying sink and flushes it. */
    void flush();
}
