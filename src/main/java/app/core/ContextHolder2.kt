/*
 * Wraps an Android Context in one read-only property for passing along.
 */
package app.core

import android.content.Context

class ContextHolder2(val context: Context)
