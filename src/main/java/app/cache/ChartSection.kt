package app.cache

import androidx.tracing.Trace

/**
 * Runs [create] inside a trace section with the given name (the chart's data type), so each
 * chart build shows in a system trace. Nothing is kept: each call builds anew, as the callers ask
 * for the same type with different options.
 */
fun <T> getOrCreate(name: String, create: () -> T): T {
    Trace.beginSection(name)
    try {
        return create()
    } finally {
        Trace.endSection()
    }
}
