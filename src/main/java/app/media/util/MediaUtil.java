package app.media.util;

/** Shared constants of Media3's Util under the name the code uses. */
public final class MediaUtil {
    private MediaUtil() {}

    public static final byte[] BYTES = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
}
