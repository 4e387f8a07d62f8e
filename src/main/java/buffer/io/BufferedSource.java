package buffer.io;

import okio.Buffer;
import okio.ByteString;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A {@link Source} that keeps an internal buffer and offers convenience read methods.
 */
public interface BufferedSource extends Source, ReadableByteChannel {

    /**
     * Returns this source's internal buffer.
     */
    Buffer buffer();


    /** Returns true if there are no more bytes in this source. */
    boolean exhausted();

    /** Requires at least [byteCount] bytes to be available in the buffer. */
    void requireBytes(long byteCount) throws EOFException;

    /** Returns true if [byteCount] bytes are available in the buffer. */
    boolean request(long byteCount);

    /** Removes a byte from this source and returns it. */
    byte readByte();

    /** Removes two bytes from this source and returns them as a short. */
    short readShort();

    /** Removes four bytes from this source and returns them as an int. */
    int readInt();

    /**
     * Removes eight bytes and returns them as a long. Declares EOFException for when fewer bytes
     * remain.
     */
    long readLong() throws EOFException;

    /**
     * Little-endian counterpart of readInt: for example, bytes 01 00 00 00 read as 1.
     */
    int readIntLe();

    /**
     * Little-endian counterpart of readShort: for example, bytes 01 00 read as 1.
     */
    short readShortLe();


    /** Removes and returns characters up to the next line break. */
    String readUtf8Line() throws EOFException;


    /**
     * Removes byteCount bytes and returns them as a ByteString.
     */
    ByteString readByteString(long byteCount);

    /** Discards [byteCount] bytes from this source. */
    void skip(long byteCount);

    /** Removes all remaining bytes from this and appends them to `sink`. */
    long readAllTo(Sink sink);

    /** Removes all bytes from this, decodes them as `charset`, and returns the string. */
    String readString(Charset charset);

    /** Returns the index of the option matched in this source. */
    int selectIndex(SegmentList options);

    /** Removes and returns a UTF-8 encoded String of [maxLength] bytes. */
    String readUtf8(long maxLength) throws EOFException;

}
