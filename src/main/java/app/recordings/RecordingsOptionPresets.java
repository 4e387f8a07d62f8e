/*
 * Builds, once at class load, the fixed choices for sound recording settings: delay options
 * counted in minutes and retention options counted in days. Each list is filled from an array
 * through BundleArgs.immutableListOf and held in a final field.
 */
package app.recordings;

import util.BundleArgs;
import app.time.DurationFactory;
import app.time.DurationUtils;

import app.collections.ImmutableCollection;

import kotlin.time.DurationUnit;

public abstract class RecordingsOptionPresets {
    public static final ImmutableCollection DELAY_OPTIONS;
    public static final ImmutableCollection RETENTION_OPTIONS;

    static {
        // Six delays of 0, 5, 10, 15, 20 and 30 minutes, each turned into a duration value by
        // DurationFactory.toDuration before it is wrapped.
        SoundRecordingsDelayOption[] soundRecordingsDelayOptionArr = new SoundRecordingsDelayOption[6];
        DurationUtils.Companion companion = DurationUtils.COMPANION;
        DurationUnit durationUnit = DurationUnit.MINUTES;
        soundRecordingsDelayOptionArr[0] = new SoundRecordingsDelayOption(DurationFactory.toDuration(0, durationUnit));
        soundRecordingsDelayOptionArr[1] = new SoundRecordingsDelayOption(DurationFactory.toDuration(5, durationUnit));
        soundRecordingsDelayOptionArr[2] = new SoundRecordingsDelayOption(DurationFactory.toDuration(10, durationUnit));
        soundRecordingsDelayOptionArr[3] = new SoundRecordingsDelayOption(DurationFactory.toDuration(15, durationUnit));
        soundRecordingsDelayOptionArr[4] = new SoundRecordingsDelayOption(DurationFactory.toDuration(20, durationUnit));
        soundRecordingsDelayOptionArr[5] = new SoundRecordingsDelayOption(DurationFactory.toDuration(30, durationUnit));
        DELAY_OPTIONS = BundleArgs.immutableListOf(soundRecordingsDelayOptionArr);
        // Five retention choices: 5, 20, 50 and 100 days, then an infinite duration in the last
        // slot.
        SoundRecordingsRetentionOption[] soundRecordingsRetentionOptionArr = new SoundRecordingsRetentionOption[5];
        DurationUnit durationUnit2 = DurationUnit.DAYS;
        soundRecordingsRetentionOptionArr[0] = new SoundRecordingsRetentionOption(DurationFactory.toDuration(5, durationUnit2));
        soundRecordingsRetentionOptionArr[1] = new SoundRecordingsRetentionOption(DurationFactory.toDuration(20, durationUnit2));
        soundRecordingsRetentionOptionArr[2] = new SoundRecordingsRetentionOption(DurationFactory.toDuration(50, durationUnit2));
        soundRecordingsRetentionOptionArr[3] = new SoundRecordingsRetentionOption(DurationFactory.toDuration(100, durationUnit2));
        DurationUtils.COMPANION.getClass();
        // The last entry holds DurationUtils.INFINITE instead of a day count, so code that reads
        // these durations must handle that value.
        soundRecordingsRetentionOptionArr[4] = new SoundRecordingsRetentionOption(DurationUtils.INFINITE);
        RETENTION_OPTIONS = BundleArgs.immutableListOf(soundRecordingsRetentionOptionArr);
    }
}
