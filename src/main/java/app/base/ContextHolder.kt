/*
 * Holds one Context, exposed read-only through context, with no behaviour added.
 */
package app.base

import android.content.Context

class ContextHolder(val context: Context) {

}
