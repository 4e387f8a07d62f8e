package formatter

/**
 * The common type of the value formatters that a chart type gives for its axis and labels.
 */
abstract class BodyCategoryFactory
