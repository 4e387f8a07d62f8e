package buffer.io;

import bytestring.ByteStringFactory;

public abstract class Base64Holder {

    /**
     * Standard Base64 alphabet, as bytes.
     */
    public static final byte[] base64Alphabet;

    static {
        // Reading EMPTY first forces ByteString's class initialization before any encoding runs.
        final ByteString empty = ByteString.EMPTY;
        // The array position is the 6-bit value, so value 26 encodes as 'a'.
        base64Alphabet = ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; the result is not kept.
        ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
