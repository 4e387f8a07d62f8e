/*
 * Immutable value describing a tone setup: frequency, sample rate, channel count, bits per sample
 * and whether samples are floats. Equality, hash and text all use exactly these five fields, so
 * configs with equal fields act as the same map key.
 */
package app.audio.wav;

import com.google.protobuf.e1;

import app.util.HashUtils;

import hashing.IntHashing;

import kotlin.collections.unsigned.a_2;

public final class AudioConfig {
    public final int toneFrequency;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final boolean isFloats;

    /**
     * The boolean comes first here although it is stored and printed last; callers must order
     * arguments to match.
     */
    public AudioConfig(boolean isFloats, int toneFrequency, int sampleRate, int channels, int bitsPerSample) {
        this.toneFrequency = toneFrequency;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.isFloats = isFloats;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioConfig)) return false;
        AudioConfig other = (AudioConfig) o;
        return this.toneFrequency == other.toneFrequency
                && this.sampleRate == other.sampleRate
                && this.channels == other.channels
                && this.bitsPerSample == other.bitsPerSample
                && this.isFloats == other.isFloats;
    }

    @Override
    public final int hashCode() {
        // Starts from the frequency hash times 31, folds in the next three fields through
        // IntHashing.combine, then adds the boolean hash with no further multiply.
        int h = Integer.hashCode(this.toneFrequency) * 31;
        h = IntHashing.combine(this.sampleRate, h, 31);
        h = IntHashing.combine(this.channels, h, 31);
        h = IntHashing.combine(this.bitsPerSample, h, 31);
        h = h + Boolean.hashCode(this.isFloats);
        return h;
    }

    @Override
    public final String toString() {
        // The text is labelled Config rather than with the class name.
        StringBuilder sb = a_2.o("Config(toneFrequency=", this.toneFrequency, ", sampleRate=", this.sampleRate,
                ", channels=");
        HashUtils.appendFields(sb, this.channels, ", bitsPerSample=", this.bitsPerSample, ", isFloats=");
        return e1.p(sb, this.isFloats, ")");
    }
}
