package app.media;

import androidx.media3.common.Format;

/** A track format built from a Callback2, handed on to Media3's Format. */
public final class CallbackWrapper {
    public final Format format;

    public CallbackWrapper(Callback2 builder) {
        this.format = new Format.Builder()
                .setSampleMimeType(builder.sampleMimeType)
                .setLanguage(builder.language)
                .setAccessibilityChannel(builder.accessibilityChannel)
                .setInitializationData(builder.initializationData)
                .build();
    }
}
