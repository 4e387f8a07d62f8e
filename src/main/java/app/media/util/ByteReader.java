/*
 * Reads a byte array through one cursor, position, which readUnsignedByte, readString and
 * skipBytes each move forward by what they consume. bytesLeft counts from the cursor to the end.
 */
package app.media.util;

import java.nio.charset.Charset;

/** Reads a byte array from a position that moves forward (Media3's ParsableByteArray in small). */
public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF gives 0 to 255, so byte -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
