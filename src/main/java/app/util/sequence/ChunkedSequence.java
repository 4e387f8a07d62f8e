/*
 * A sequence that can also be split into chunks of a given size.
 */
package app.util.sequence;

import kotlin.sequences.Sequence;

public interface ChunkedSequence extends Sequence {
    Sequence chunks(int i);
}
