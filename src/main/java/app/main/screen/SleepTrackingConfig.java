/*
 * Fixed sleep-tracking limits set in the constructor: minimum and maximum session length, the gaps
 * for manual and automatic merging, and recording segment settings. Each limit is built as a
 * Kotlin Duration and turned into a double through bs.b_2.j with SECONDS. equals, hashCode and
 * toString cover all seven fields, so two configs compare as values.
 */
package app.main.screen;

import com.google.protobuf.e1;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class SleepTrackingConfig {
   public final double minSessionLengthSeconds;
   public final double maxSessionLengthSeconds;
   public final double maxSessionGapToManualMerge;
   public final double maxSessionGapToAutoMerge;
   public final int recordingSegmentsToSave;
   public final double recordingSegmentLengthSeconds;
   public final double minSessionLenAbsolute;

   public SleepTrackingConfig() {
      // The stored doubles are whatever bs.b_2.j returns for each Duration and unit, so every
      // field named in seconds depends on that call.
      double minLength = bs.b_2.j(DurationKt.toDuration(30, DurationUnit.MINUTES), DurationUnit.SECONDS);
      DurationUnit seconds = DurationUnit.SECONDS;
      double maxLength = bs.b_2.j(DurationKt.toDuration(16, DurationUnit.HOURS), seconds);
      double manualMergeGap = bs.b_2.j(DurationKt.toDuration(4, DurationUnit.HOURS), seconds);
      double autoMergeGap = bs.b_2.j(DurationKt.toDuration(2, DurationUnit.HOURS), seconds);
      double segmentLength = bs.b_2.j(DurationKt.toDuration(30, seconds), seconds);
      this.minSessionLengthSeconds = minLength;
      this.maxSessionLengthSeconds = maxLength;
      this.maxSessionGapToManualMerge = manualMergeGap;
      this.maxSessionGapToAutoMerge = autoMergeGap;
      // Four segments of recordingSegmentLengthSeconds each are what minSessionLenAbsolute is
      // computed from below.
      this.recordingSegmentsToSave = 4;
      this.recordingSegmentLengthSeconds = segmentLength;
      // Uses the literal 4, not recordingSegmentsToSave, so changing that field alone leaves this
      // value as it is; a segment length of 30.0 gives 120.0.
      this.minSessionLenAbsolute = (double)4 * segmentLength;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SleepTrackingConfig)) {
         return false;
      } else {
         SleepTrackingConfig config = (SleepTrackingConfig)other;
         // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, in line with
         // Double.hashCode.
         if (Double.compare(this.minSessionLengthSeconds, config.minSessionLengthSeconds) != 0) {
            return false;
         } else if (Double.compare(this.maxSessionLengthSeconds, config.maxSessionLengthSeconds) != 0) {
            return false;
         } else if (Double.compare(this.maxSessionGapToManualMerge, config.maxSessionGapToManualMerge) != 0) {
            return false;
         } else if (Double.compare(this.maxSessionGapToAutoMerge, config.maxSessionGapToAutoMerge) != 0) {
            return false;
         } else if (this.recordingSegmentsToSave != config.recordingSegmentsToSave) {
            return false;
         } else if (Double.compare(this.recordingSegmentLengthSeconds, config.recordingSegmentLengthSeconds) != 0) {
            return false;
         } else {
            return Double.compare(this.minSessionLenAbsolute, config.minSessionLenAbsolute) == 0;
         }
      }
   }

   public final int hashCode() {
      // Folds the same seven fields as equals, innermost first, starting from
      // minSessionLengthSeconds' hash times 31 and passing 31 to each helper, then adds
      // minSessionLenAbsolute's hash last.
      return Double.hashCode(this.minSessionLenAbsolute) + g8.a_2.a(this.recordingSegmentLengthSeconds, y3.g_2.a(this.recordingSegmentsToSave, g8.a_2.a(this.maxSessionGapToAutoMerge, g8.a_2.a(this.maxSessionGapToManualMerge, g8.a_2.a(this.maxSessionLengthSeconds, Double.hashCode(this.minSessionLengthSeconds) * 31, 31), 31), 31), 31), 31);
   }

   public final String toString() {
      // The text starts with DefaultSleepTrackingConfig, not this class's name, and two labels
      // with their values go through e1.C.
      StringBuilder builder = (new StringBuilder("DefaultSleepTrackingConfig(minSessionLengthSeconds=")).append(this.minSessionLengthSeconds).append(", maxSessionLengthSeconds=");
      builder.append(this.maxSessionLengthSeconds);
      e1.C(builder, ", maxSessionGapToManualMerge=", this.maxSessionGapToManualMerge, ", maxSessionGapToAutoMerge=");
      builder.append(this.maxSessionGapToAutoMerge).append(", recordingSegmentsToSave=").append(this.recordingSegmentsToSave);
      e1.C(builder, ", recordingSegmentLengthSeconds=", this.recordingSegmentLengthSeconds, ", minSessionLenAbsolute=");
      return builder.append(this.minSessionLenAbsolute).append(")").toString();
   }
}
