/*
 * Holds one sample of sleep-tracking device state (time offset, device volume, tone player volume,
 * charging, battery level and audio playing) as a serializable value. Both constructors fill the
 * same fields and derive a grouping key and an attribute map from three of them. equals and
 * hashCode use the same six fields, while the derived values and cachedIndex take no part in
 * equality.
 */
package analytics2;

import java.util.Map;

import hashing.IntHashing;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class SleepTrackingStatsEntry {
    @NotNull
    public static final SleepTrackingStatsEntryCompanion Companion = new SleepTrackingStatsEntryCompanion();
    public final boolean audioPlaying;
    public final int batteryLevel;
    public final boolean charging;
    /**
     * The only mutable field. Both constructors start it at -1, and equals, hashCode and toString
     * ignore it.
     */
    public int cachedIndex;
    public final int deviceVolume;
    public final long timeOffset;
    public final int tonePlayerVolume;
    public final String key;
    public final Map attributes;

    public SleepTrackingStatsEntry(long timeOffset, int deviceVolume, int tonePlayerVolume, boolean charging, int batteryLevel, boolean audioPlaying) {
        this.timeOffset = timeOffset;
        this.deviceVolume = deviceVolume;
        this.tonePlayerVolume = tonePlayerVolume;
        this.charging = charging;
        this.batteryLevel = batteryLevel;
        this.audioPlaying = audioPlaying;
        this.cachedIndex = -1;
        // Built from only device volume, charging and audio playing, so volume 40, charging and
        // not playing gives "40-true-false". Entries that differ only in time, tone volume or
        // battery share a key.
        this.key = deviceVolume + "-" + charging + "-" + audioPlaying;
        // Holds the same three values as the key, under fixed names.
        this.attributes = MapsKt.mapOf(TuplesKt.to("deviceVolume", Integer.valueOf(deviceVolume)), TuplesKt.to("charging", Boolean.valueOf(charging)), TuplesKt.to("audioPlaying", Boolean.valueOf(audioPlaying)));
    }

    // Deserialization constructor: the bit mask marks which of the six fields were present
    public SleepTrackingStatsEntry(int seen, long timeOffset, int deviceVolume, int tonePlayerVolume, boolean charging, int batteryLevel, boolean audioPlaying) {
        // 63 sets the low six bits, one per field. A seen of 31 leaves bit 5 clear, so 31 & 63 =
        // 31 fails the check and the missing-field exception is raised against the serializer's
        // descriptor.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, SleepTrackingStatsEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timeOffset = timeOffset;
        this.deviceVolume = deviceVolume;
        this.tonePlayerVolume = tonePlayerVolume;
        this.charging = charging;
        this.batteryLevel = batteryLevel;
        this.audioPlaying = audioPlaying;
        this.cachedIndex = -1;
        this.key = deviceVolume + "-" + charging + "-" + audioPlaying;
        this.attributes = MapsKt.mapOf(TuplesKt.to("deviceVolume", Integer.valueOf(deviceVolume)), TuplesKt.to("charging", Boolean.valueOf(charging)), TuplesKt.to("audioPlaying", Boolean.valueOf(audioPlaying)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepTrackingStatsEntry)) {
            return false;
        }
        SleepTrackingStatsEntry sleepTrackingStatsEntry = (SleepTrackingStatsEntry) obj;
        return this.timeOffset == sleepTrackingStatsEntry.timeOffset && this.deviceVolume == sleepTrackingStatsEntry.deviceVolume && this.tonePlayerVolume == sleepTrackingStatsEntry.tonePlayerVolume && this.charging == sleepTrackingStatsEntry.charging && this.batteryLevel == sleepTrackingStatsEntry.batteryLevel && this.audioPlaying == sleepTrackingStatsEntry.audioPlaying;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, starting from the time
        // offset's hash times 31, so equal entries hash alike.
        int hash = Long.hashCode(this.timeOffset) * 31;
        int withDeviceVolume = IntHashing.combine(this.deviceVolume, hash, 31);
        int withCharging = kotlin.collections.unsigned.a_2.d(IntHashing.combine(this.tonePlayerVolume, withDeviceVolume, 31), this.charging, 31);
        int withBatteryLevel = IntHashing.combine(this.batteryLevel, withCharging, 31);
        return Boolean.hashCode(this.audioPlaying) + withBatteryLevel;
    }

    @Override
    public final String toString() {
        return "SleepTrackingStatsEntry(timeOffset=" + this.timeOffset + ", deviceVolume=" + this.deviceVolume + ", tonePlayerVolume=" + this.tonePlayerVolume + ", charging=" + this.charging + ", batteryLevel=" + this.batteryLevel + ", audioPlaying=" + this.audioPlaying + ')';
    }
}
