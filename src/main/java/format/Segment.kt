package format

/**
 * One piece of a format string: either a Specifier or literal Text.
 */
sealed class Segment
