package requests

/**
 * A request for generated demo data: [seed] is the number of nights to generate, which also seeds the generator;
 * [mergeable] asks for sessions that can be merged; the two flags are the request's options (empty days, several
 * sessions in a day).
 */
open class DataRequest(
    open val seed: Int,
    val mergeable: Boolean,
    open val primaryFlag: Boolean,
    open val secondaryFlag: Boolean,
) {
    /** The number of nights to generate. */
    val sessionCount: Int get() = seed
}
