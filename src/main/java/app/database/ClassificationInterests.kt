package app.database

/**
 * The interest with the largest weighted duration, as SegmentUtils.findHighestSegment finds it,
 * in the extension form that the recordings code calls.
 */
fun List<ClassificationInterest>.findHighestSegment(): ClassificationInterest =
    SegmentUtils.findHighestSegment(this)
