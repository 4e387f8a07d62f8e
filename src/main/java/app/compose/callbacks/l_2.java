package app.compose.callbacks;

import kotlin.jvm.functions.Function3;

/** A three-argument function (Kotlin's Function3), under the short name that its implementors use. */
public interface l_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
