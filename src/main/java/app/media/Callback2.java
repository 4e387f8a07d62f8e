package app.media;

import java.util.List;

/** The fields of a track format being built (Media3's Format.Builder); CallbackWrapper builds the Format. */
public final class Callback2 {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel = androidx.media3.common.Format.NO_VALUE;
    public List<byte[]> initializationData;
}
