/*
 * Wraps a Context so that it can be passed around as a property.
 */
package app.core

import android.content.Context

class ContextHolder(val context: Context)
