/*
 * Flags segments as probably awake by walking a candidate list after each reference segment. Both
 * companion functions share one walk: narrow the candidates by durationSeconds, then mark
 * qualifying segments until one fails. markSegments tests awakeness, and markSegmentsByThreshold
 * tests time since motion.
 */
package app.signal

import app.model.sleepanalyzer.SleepStageSegmentWrapper
import com.dorbenor.sleepanalyzer.model.SegmentEvent
import app.main.screen.SleepTrackingConfig

class SegmentMarker(config: SleepTrackingConfig) : SegmentSmoother {

    /**
     * Read from the config's recording segment length when the marker is constructed.
     */
    val threshold: Double = config.recordingSegmentLengthSeconds

    companion object {
        fun markSegments(prevSegments: ArrayList<SleepStageSegmentWrapper>, nextSegments: List<SleepStageSegmentWrapper>, forward: Boolean) {
            // Going backward reverses both lists, so the walk starts from their ends.
            var nextSegments = if(!forward) nextSegments.reversed() else nextSegments
            val prevSegments = if(!forward) prevSegments.reversed() else prevSegments
            for (prevSegment in prevSegments) {
                // Forward keeps candidates with a larger durationSeconds than the reference,
                // backward a smaller one. For example, going forward with reference 100 and
                // candidates 90, 110 and 130 leaves 110 and 130.
                val matchingNextSegments: List<SleepStageSegmentWrapper> = if(forward) nextSegments.filter { it.segmentable.durationSeconds() > prevSegment.segmentable.durationSeconds() } else nextSegments.filter { it.segmentable.durationSeconds() < prevSegment.segmentable.durationSeconds() }
                // Later previous segments only look at the segments left after this one
                nextSegments = matchingNextSegments
                for(nextSegment in matchingNextSegments) {
                    // Segments carrying any event are passed over without ending the walk, and the
                    // flag is only ever set to true here.
                    if(nextSegment.segmentable.segmentEvent() == SegmentEvent.none) {
                        if (nextSegment.segmentBuffer.awakeness >= 0.75f) {
                            // Mark this segment as probably awake and check the next one
                            nextSegment.segmentBuffer.isProbablyAwake = true
                        } else {
                            // The first eventless segment below 0.75 awakeness ends the walk for
                            // this reference segment only.
                            break
                        }
                    }
                }
            }
        }

        fun markSegmentsByThreshold(prevSegments: List<SleepStageSegmentWrapper>, nextSegments: List<SleepStageSegmentWrapper>, threshold: Double, forward: Boolean) {
            var nextSegments = if(!forward) nextSegments.reversed() else nextSegments
            val prevSegments = if(!forward) prevSegments.reversed() else prevSegments
            for (prevSegment in prevSegments) {
                val matchingNextSegments: List<SleepStageSegmentWrapper> = if(forward) nextSegments.filter { it.segmentable.durationSeconds() > prevSegment.segmentable.durationSeconds() } else nextSegments.filter { it.segmentable.durationSeconds() < prevSegment.segmentable.durationSeconds() }
                // Later previous segments only look at the segments left after this one
                nextSegments = matchingNextSegments
                for(nextSegment in matchingNextSegments) {
                    if(nextSegment.segmentable.segmentEvent() == SegmentEvent.none) {
                        // Same walk as markSegments, but a segment qualifies while its
                        // timeSinceMotion is under the passed threshold.
                        if (nextSegment.motionAnalysis.timeSinceMotion < threshold) {
                            // Mark this segment as probably awake and check the next one
                            nextSegment.segmentBuffer.isProbablyAwake = true
                        } else {
                            break
                        }
                    }
                }
            }
        }
    }
}
