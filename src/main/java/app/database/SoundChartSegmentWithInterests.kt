/*
 * Pairs one SoundChartSegment with its classification interests, with value equality over both
 * parts; the hash is segment's hash times 31 plus the list's hash.
 */
package app.database

class SoundChartSegmentWithInterests(
    val segment: SoundChartSegment,
    val classificationInterests: List<ClassificationInterest>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundChartSegmentWithInterests) return false
        if (segment != other.segment) return false
        return classificationInterests == other.classificationInterests
    }

    override fun hashCode(): Int {
        return classificationInterests.hashCode() + (segment.hashCode() * 31)
    }

    override fun toString(): String {
        return "SoundChartSegmentWithClassificationInterests(segment=$segment, classificationInterests=$classificationInterests)"
    }
}
